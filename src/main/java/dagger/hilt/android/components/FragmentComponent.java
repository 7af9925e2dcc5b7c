/*
 * Empty interface whose annotation names ActivityComponent as its parent.
 */
package dagger.hilt.android.components;

@dagger.hilt.DefineComponent(
    parent = ActivityComponent.class
)
@dagger.hilt.android.scopes.FragmentScoped
public interface FragmentComponent {
}
