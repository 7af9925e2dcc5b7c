/*
 * Empty interface, a sibling of ActivityRetainedComponent under the same parent.
 */
package dagger.hilt.android.components;

@dagger.hilt.DefineComponent(
    parent = dagger.hilt.components.SingletonComponent.class
)
@dagger.hilt.android.scopes.ServiceScoped
public interface ServiceComponent {
}
