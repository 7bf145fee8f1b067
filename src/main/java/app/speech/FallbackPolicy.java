/*
 * Shared FallbackBase subclass instance exposed as INSTANCE, declaring no members of its own.
 */
package app.speech;

public final class FallbackPolicy extends FallbackBase {
    public static final FallbackPolicy INSTANCE = new FallbackPolicy();
}
