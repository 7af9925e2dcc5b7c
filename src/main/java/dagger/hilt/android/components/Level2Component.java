/*
 * Empty interface whose annotation names Level1Component as its parent.
 */
package dagger.hilt.android.components;

@dagger.hilt.a_2(
    parent = Level1Component.class
)
@dagger.hilt.android.scopes.b
public interface Level2Component {
}
