/*
 * Empty interface whose annotation names ActivityRetainedComponent as its parent.
 */
package dagger.hilt.android.components;

@dagger.hilt.DefineComponent(
    parent = ActivityRetainedComponent.class
)
@dagger.hilt.android.scopes.ActivityScoped
public interface ActivityComponent {
}
