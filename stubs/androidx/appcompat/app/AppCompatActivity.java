// Stand-in for androidx.appcompat (appcompat): AppCompatActivity, a ComponentActivity (b.m_2) with
// its delegate (v = getDelegate), set up when the activity's context is there.
package androidx.appcompat.app;

public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
    private h.k_2 delegate;

    public AppCompatActivity() {
        super();
        init();
    }

    public AppCompatActivity(int contentLayoutId) {
        super(contentLayoutId);
        init();
    }

    private void init() {
        o(context -> {
            h.k_2 appCompatDelegate = v();
            appCompatDelegate.c();
            d.b.a("androidx:appcompat");
            appCompatDelegate.e();
        });
    }

    /** getDelegate. */
    public h.k_2 v() {
        if (delegate == null) delegate = new h.k_2(this);
        return delegate;
    }
}
