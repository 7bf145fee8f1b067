// Stand-in for the string concatenation helper the compiler outlined (append a long, then a suffix,
// then toString), under the short name the decompiled callers give it.
package composer;

public final class ComposerHelper {
    private ComposerHelper() {
    }

    public static String appendAndFinish(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
