/*
 * Empty interface under FragmentComponent, the deepest level in this chain.
 */
package dagger.hilt.android.components;

@dagger.hilt.DefineComponent(
    parent = FragmentComponent.class
)
@dagger.hilt.android.scopes.ViewScoped
public interface ViewWithFragmentComponent {
}
