/*
 * Empty interface, a sibling of Level2Component under Level1Component.
 */
package dagger.hilt.android.components;

@dagger.hilt.a_2(
    parent = Level1Component.class
)
@dagger.hilt.android.scopes.e
public interface OtherLevel2Component {
}
