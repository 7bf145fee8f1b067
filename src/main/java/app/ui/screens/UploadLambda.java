/*
 * Holds the twelve captured values for one call to com.google.firebase.storage.b_2.k and repeats
 * that call on every invoke with the U.p_2 argument. All fields are final, so only the U.p_2
 * argument varies between invokes.
 */
package app.ui.screens;

public final class UploadLambda implements kotlin.jvm.functions.Function2 {

    public final t0.f_2 source;
    public final long timeoutMillis;
    public final String name;
    public final String path;
    public final boolean forced;
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean secure;
    public final long startOffset;
    public final long endOffset;
    public final boolean resumable;
    public final int flags;
    public final int maxAttempts;

    /**
     * flags is not forwarded as given. invoke sends flags | 1 through U.d_2.a0 instead, so 8
     * becomes a0(9).
     */
    public UploadLambda(t0.f_2 source, long timeoutMillis, String name, String path, boolean forced, kotlin.jvm.functions.Function1 callback, boolean secure, long startOffset, long endOffset, boolean resumable, int flags, int maxAttempts) {
        this.source = source;
        this.timeoutMillis = timeoutMillis;
        this.name = name;
        this.path = path;
        this.forced = forced;
        this.callback = callback;
        this.secure = secure;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.resumable = resumable;
        this.flags = flags;
        this.maxAttempts = maxAttempts;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final U.p_2 composer = (U.p_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = U.d_2.a0(this.flags | 1);
        t0.f_2 source = this.source;
        boolean resumable = this.resumable;
        int maxAttempts = this.maxAttempts;
        // The argument order differs from the constructor: the U.p_2 argument and the derived
        // changed value come before maxAttempts, which is passed last, while flags precedes
        // maxAttempts in the constructor. The locals for source, resumable and maxAttempts hold
        // the same values as the fields.
        com.google.firebase.storage.b_2.k(source, this.timeoutMillis, this.name, this.path, this.forced, this.callback, this.secure, this.startOffset, this.endOffset, resumable, composer, changed, maxAttempts);
        return O6.B_2.a;
    }
}
