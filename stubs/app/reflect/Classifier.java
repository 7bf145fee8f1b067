// Stand-in for Kotlin reflection: KClassifier (what a type is made from: a class or a type
// parameter) under the name the decompiled app.reflect interfaces give it.
package app.reflect;

public interface Classifier {
}
