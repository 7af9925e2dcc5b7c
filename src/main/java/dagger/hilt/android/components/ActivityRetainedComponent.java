/*
 * Empty interface whose annotation names dagger.hilt.components.SingletonComponent as its parent.
 */
package dagger.hilt.android.components;

@dagger.hilt.DefineComponent(
    parent = dagger.hilt.components.SingletonComponent.class
)
@dagger.hilt.android.scopes.ActivityRetainedScoped
public interface ActivityRetainedComponent {
}
