// Stand-in for androidx.activity (activity): OnContextAvailableListener under its short name.
package d;

public interface a_2 {
    /** Called once the activity has its context (from onCreate, before the activity's own code). */
    void a(b.m_2 context);
}
