/*
 * Runtime exception that pairs an integer callbackName with the throwable that caused it.
 */
package app.sqlite;

public final class CallbackException extends RuntimeException {
    public final int callbackName;
    public final Throwable error;

    public CallbackException(int callbackName, Throwable th) {
        super(th);
        com.google.android.recaptcha.internal.a_2.t(callbackName, "callbackName");
        this.callbackName = callbackName;
        this.error = th;
    }

    /**
     * Returns the stored error, which is the same throwable passed to the superclass constructor.
     */
    @Override
    public final Throwable getCause() {
        return this.error;
    }
}
