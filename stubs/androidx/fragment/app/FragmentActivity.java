// Stand-in for androidx.fragment (fragment): FragmentActivity, the ComponentActivity (b.m_2) that
// AppCompatActivity extends; the files only name the type and call Context's members on it.
package androidx.fragment.app;

public class FragmentActivity extends b.m_2 {
    public FragmentActivity() {
        super();
    }

    public FragmentActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
