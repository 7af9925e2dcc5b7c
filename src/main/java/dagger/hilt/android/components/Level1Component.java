/*
 * Empty interface whose annotation names dagger.hilt.components.a_2 as its parent.
 */
package dagger.hilt.android.components;

@dagger.hilt.a_2(
    parent = dagger.hilt.components.a_2.class
)
@dagger.hilt.android.scopes.a_2
public interface Level1Component {
}
