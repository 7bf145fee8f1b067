// Stand-in for androidx.lifecycle (lifecycle-common): what has a lifecycle.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
