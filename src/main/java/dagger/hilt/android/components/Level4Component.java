/*
 * Empty interface under Level3Component, the deepest level in this chain.
 */
package dagger.hilt.android.components;

@dagger.hilt.a_2(
    parent = Level3Component.class
)
@dagger.hilt.android.scopes.f
public interface Level4Component {
}
