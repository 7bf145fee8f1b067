// Stand-in for androidx.lifecycle (lifecycle-viewmodel): HasDefaultViewModelProviderFactory under
// its short name (HasDefaultViewModelProviderFactory is its Kotlin alias).
package androidx.lifecycle;

public interface j_2 {
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();

    default R1.a_2 getDefaultViewModelCreationExtras() {
        return R1.a_2.b;
    }
}
