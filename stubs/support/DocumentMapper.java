// Stand-in for the Kotlin runtime: kotlin.io.CloseableKt (closeFinally, the end of use { }) under the
// short name the decompiled callers give it.
package support;

import java.io.Closeable;

public final class DocumentMapper {
    private DocumentMapper() {
    }

    /** Closes the resource; a failure to close is added to cause when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
