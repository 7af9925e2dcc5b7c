/*
 * Empty interface whose annotation names Level2Component as its parent.
 */
package dagger.hilt.android.components;

@dagger.hilt.a_2(
    parent = Level2Component.class
)
@dagger.hilt.android.scopes.c
public interface Level3Component {
}
