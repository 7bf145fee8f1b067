/*
 * Exposes a segmented byte buffer through the d_2 read interface. Reads pull bytes from the
 * wrapped buffer, and its EOFException is turned into IndexOutOfBoundsException. Copying to an
 * OutputStream walks the buffer's segments directly, advancing each segment's read position and
 * shrinking the buffer's byte count in step. f wraps a freshly built buffer in a new adapter.
 */
package app.buffer

import F7.F_2
import F7.G_2
import F7.b_2
import F7.j_2
import d6.d_2
import java.io.EOFException
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

class BufferSourceAdapter(val buffer: j_2) : d_2() {
    override fun w(): Int {
        // Reports the buffer's byte count, narrowed from its Long counter to Int.
        return buffer.b.toInt()
    }

    @Throws(IOException::class)
    override fun i(os: OutputStream, byteCount: Int) {
        var remainingBytes = byteCount.toLong()
        var s: F_2? = buffer.a
        b_2.e(buffer.b, 0L, remainingBytes)
        while (remainingBytes > 0L) {
            // While bytes remain, a head segment must exist; a null here throws
            // NullPointerException.
            s!!
            // Copies what the current segment holds, capped by what is still owed. For example,
            // with 5000 bytes requested and 3000 readable in the segment, 3000 are written and the
            // loop continues with the next segment for the remaining 2000.
            val toCopy = minOf(remainingBytes, (s.c - s.b).toLong()).toInt()
            os.write(s.a, s.b, toCopy)
            s.b += toCopy
            buffer.b -= toCopy
            remainingBytes -= toCopy
            // A fully consumed segment is unlinked from the buffer and recycled.
            if (s.b == s.c) {
                val next = s.a()
                buffer.a = next
                G_2.a(s)
                s = next
            }
        }
    }

    /**
     * buffer.w may return fewer bytes than asked, so the loop keeps reading until byteCount bytes
     * have landed in sink; a -1 means the data ran out first.
     */
    override fun r(sink: ByteArray, offset: Int, byteCount: Int) {
        var pos = offset
        var remaining = byteCount
        while (remaining > 0) {
            val read = buffer.w(sink, pos, remaining)
            if (read == -1) throw IndexOutOfBoundsException("EOF trying to read $remaining bytes")
            pos += read
            remaining -= read
        }
    }

    override fun u(): Int {
        try {
            // Masking yields an unsigned value in 0..255, so a stored byte of -1 comes back as
            // 255.
            return buffer.A().toInt() and 0xff
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }

    override fun l(dest: ByteBuffer) {
        // Callers must not use this method; it always throws.
        throw UnsupportedOperationException()
    }

    override fun A(byteCount: Int) {
        try {
            // Skips byteCount bytes; running short surfaces as IndexOutOfBoundsException, as in u.
            buffer.L(byteCount.toLong())
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }

    override fun close() {
        buffer.a()
    }

    override fun f(byteCount: Int): d_2 {
        val result = j_2()
        result.d(buffer, byteCount.toLong())
        return BufferSourceAdapter(result)
    }
}
