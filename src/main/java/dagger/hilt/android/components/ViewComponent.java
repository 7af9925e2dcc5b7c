/*
 * Empty interface under ActivityComponent that uses the same scope annotation as
 * ViewWithFragmentComponent.
 */
package dagger.hilt.android.components;

@dagger.hilt.DefineComponent(
    parent = ActivityComponent.class
)
@dagger.hilt.android.scopes.ViewScoped
public interface ViewComponent {
}
