/*
 * Empty interface under Level2Component that uses the same scope annotation as Level4Component.
 */
package dagger.hilt.android.components;

@dagger.hilt.a_2(
    parent = Level2Component.class
)
@dagger.hilt.android.scopes.f
public interface OtherLevel3Component {
}
