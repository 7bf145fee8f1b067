// Stand-in for Kotlin reflection: KVisibility under the name the decompiled app.reflect interfaces
// give it.
package app.reflect;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
