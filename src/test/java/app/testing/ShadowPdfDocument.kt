/*
 * Records, for each page a PdfDocument starts, the texts drawn on its canvas with their positions.
 * writeTo then turns those records into PDF bytes. startPage hands callers a real Page built
 * around a recording canvas, and the `pages` list it fills is the only state writeTo reads.
 * writeTo numbers the objects in a fixed order: catalog 1, page tree 2, font 3, then a page object
 * and its content stream for each page. The cross-reference table comes last and is built from the
 * byte offsets noted while writing.
 */
package app.testing

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stand-in (not Android's renderer): the host has no PDF renderer, so under Robolectric (tests and
 * tools/start.sh, registered in robolectric.properties) a PdfDocument keeps the texts drawn on the
 * canvas of each page and writes them as a minimal valid PDF (Helvetica, one text object a line).
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /** The canvas of a page: keeps each text drawn with its position. */
    class TextCanvas : Canvas() {
        /**
         * Texts in drawing order as (text, x, y). The Paint is ignored, so every text is later
         * written at size 10 whatever paint drew it.
         */
        val lines = mutableListOf<Triple<String, Float, Float>>()
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            lines += Triple(text, x, y)
        }
    }

    /**
     * Pages in startPage order. Index i fixes the PDF object numbers, 4 + 2i for the page and 5 +
     * 2i for its content, so entries must never be reordered or removed.
     */
    private val pages = mutableListOf<Pair<PdfDocument.PageInfo, TextCanvas>>()

    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        val canvas = TextCanvas()
        pages += pageInfo to canvas
        // Builds a real PdfDocument.Page through its constructor with the recording canvas, so
        // whatever the caller draws on page.canvas lands in `lines`.
        return ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, canvas),
            ClassParameter.from(PdfDocument.PageInfo::class.java, pageInfo)
        )
    }

    /**
     * Nothing is flushed here; the canvas stays in `pages` and its texts are only read by writeTo.
     */
    @Implementation
    fun finishPage(page: PdfDocument.Page) {}

    @RealObject
    private lateinit var real: PdfDocument

    @Implementation
    fun close() {
        // Closes the real object's CloseGuard so the document counts as closed.
        ReflectionHelpers.getField<dalvik.system.CloseGuard>(real, "mCloseGuard").close()
    }

    @Implementation
    fun writeTo(out: OutputStream) {
        val pdf = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        // Objects are numbered 1, 2, 3… in call order. The offset is recorded before the write, so
        // entry n of `offsets` is the byte position of object n's header.
        fun obj(body: String) {
            offsets += pdf.size()
            pdf.write("${offsets.size} 0 obj\n$body\nendobj\n".toByteArray(Charsets.ISO_8859_1))
        }
        pdf.write("%PDF-1.4\n% Stand-in PDF written under Robolectric\n".toByteArray(Charsets.ISO_8859_1))
        // Page objects take the even numbers from 4, e.g. two pages give "4 0 R 6 0 R".
        val kids = pages.indices.joinToString(" ") { "${4 + 2 * it} 0 R" }
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        obj("<< /Type /Pages /Kids [$kids] /Count ${pages.size} >>")
        obj("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>")
        pages.forEachIndexed { i, (info, canvas) ->
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${info.pageWidth} ${info.pageHeight}] " +
                "/Resources << /Font << /F1 3 0 R >> >> /Contents ${5 + 2 * i} 0 R >>")
            // Canvas y grows downward and PDF y upward, so y is flipped. A text at y = 100 on an
            // 842-high page is placed at 742. Backslashes are escaped before parentheses so the
            // added backslashes are not doubled.
            val content = canvas.lines.joinToString("\n") { (text, x, y) ->
                val escaped = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
                "BT /F1 10 Tf $x ${info.pageHeight - y} Td ($escaped) Tj ET"
            }
            // Length is counted in ISO-8859-1 bytes, the same encoding obj writes with, so it
            // matches the bytes between stream and endstream.
            obj("<< /Length ${content.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$content\nendstream")
        }
        val xref = pdf.size()
        // Entry 0 is the required free entry, hence size + 1. Each entry line is exactly 20 bytes
        // ("%010d 00000 n \n").
        val table = StringBuilder("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { table.append("%010d 00000 n \n".format(it)) }
        table.append("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%EOF\n")
        pdf.write(table.toString().toByteArray(Charsets.ISO_8859_1))
        // The whole file is built in memory first because the xref needs every offset; it is
        // copied to `out` in one write.
        out.write(pdf.toByteArray())
    }
}
