// Stand-in for Guava (as bundled with Dagger): CollectPreconditions under its short name
// (q = checkNonnegative).
package d3;

public final class U_2 {
    private U_2() {
    }

    public static int q(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }
}
