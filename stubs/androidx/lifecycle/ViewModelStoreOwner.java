// Stand-in for androidx.lifecycle (lifecycle-viewmodel): what keeps a ViewModelStore.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
