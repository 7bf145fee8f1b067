// Stand-in for the Kotlin runtime: kotlin.io.ByteStreamsKt (InputStream.copyTo) under the short name
// the decompiled callers give it.
package streams;

import java.io.InputStream;
import java.io.OutputStream;

public final class RdvRequestMapper {
    private RdvRequestMapper() {
    }

    /** Copies the whole stream with a buffer of bufferSize bytes; returns the number of bytes copied. */
    public static long copyTo(InputStream in, OutputStream out, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, bufferSize);
    }
}
