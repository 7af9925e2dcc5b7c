/*
 * Empty interface, a sibling of Level1Component under the same parent.
 */
package dagger.hilt.android.components;

@dagger.hilt.a_2(
    parent = dagger.hilt.components.a_2.class
)
@dagger.hilt.android.scopes.d
public interface OtherLevel1Component {
}
