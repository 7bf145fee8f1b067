// Stand-in for a Compose foundation class under its short name z0.u_2: only the flag c that
// GlucoseRangeClassifier (type 1) writes.
package z0;

public final class u_2 {
    public boolean c;
}
