// Stand-in for Kotlin reflection: KAnnotatedElement (an element that carries annotations) under the
// name the decompiled app.reflect interfaces give it.
package app.reflect;

public interface Annotated {
}
