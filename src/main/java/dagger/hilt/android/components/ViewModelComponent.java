/*
 * Empty interface, a sibling of ActivityComponent under ActivityRetainedComponent.
 */
package dagger.hilt.android.components;

@dagger.hilt.DefineComponent(
    parent = ActivityRetainedComponent.class
)
@dagger.hilt.android.scopes.ViewModelScoped
public interface ViewModelComponent {
}
