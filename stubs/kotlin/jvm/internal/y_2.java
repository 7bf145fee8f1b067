// Stand-in for Kotlin's Ref.ObjectRef under its short name (y_2): a, the value a lambda sets.
package kotlin.jvm.internal;

public final class y_2 {
    public Object a;
}
