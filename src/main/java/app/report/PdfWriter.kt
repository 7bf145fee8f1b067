/*
 * Lays report content onto A4 PdfDocument pages by moving a vertical cursor down each page. Every
 * drawing method checks room through ensureSpace and then advances cursorY past what it drew. When
 * a block would cross the bottom margin, ensureSpace finishes the open page and starts the next
 * one. Draws are skipped while page is null, and the last page stays open for the caller to
 * finish.
 */
package app.report

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument

// A4 page size in PDF points.
private const val PAGE_WIDTH = 595
private const val PAGE_HEIGHT = 842

class PdfWriter(
    private val config: ReportStyle,
    private val document: PdfDocument,
) {
    /**
     * Null until newPage runs.
     */
    var page: PdfDocument.Page? = null
    private var pageNumber = 0
    /**
     * Top of the next line, in points from the page top; reset to the margin on each page.
     */
    private var cursorY = config.marge

    /**
     * The 4 pt and 2 pt gaps are not space-checked; only the title and rule are.
     */
    fun drawSection(title: String) {
        advance(4f)
        drawLine(title, config.titrePaint)
        drawRule()
        advance(2f)
    }

    /**
     * Each column starts at the margin plus the widths of earlier columns. For example, ratios
     * 0.25 and 0.75 with textWidth 500 and marge 40 give x = 40 and 165. A missing value draws as
     * empty.
     */
    fun drawColumns(columns: List<Col>, values: List<String>) {
        ensureSpace(16f)
        var columnX = config.marge
        columns.forEachIndexed { i, col ->
            val value = values.getOrNull(i) ?: ""
            // The 4 pt kept back stops text from touching the next column.
            val colText = ellipsize(value, (col.ratio * config.textWidth) - 4f, config.textPaint)
            page?.canvas?.drawText(colText, columnX, cursorY + 14f, config.textPaint)
            columnX += col.ratio * config.textWidth
        }
        cursorY += 15.5f
    }

    // Shortens the text to the longest prefix that fits in maxWidth, found by binary search.
    private fun ellipsize(text: String, maxWidth: Float, paint: Paint): String {
        if (paint.measureText(text) <= maxWidth) {
            return text
        }
        var low = 0
        var high = text.length
        // Invariant: a prefix of length low fits. Rounding mid up makes low = mid always progress.
        while (low < high) {
            val mid = (low + high + 1) / 2
            if (paint.measureText(text.substring(0, mid) + "") <= maxWidth) {
                low = mid
            } else {
                high = mid - 1
            }
        }
        // If no character fits, the result is empty.
        return if (low <= 0) "" else text.substring(0, low) + ""
    }

    fun drawTable(columns: List<Col>) {
        ensureSpace(18f)
        // Copies the body paint so that bolding it leaves config.textPaint unchanged.
        val header = Paint(config.textPaint).apply { typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD) }
        var columnX = config.marge
        columns.forEach { col ->
            page?.canvas?.drawText(col.title, columnX, cursorY + 14f, header)
            columnX += col.ratio * config.textWidth
        }
        cursorY += 15f
        drawRule()
    }

    fun drawWrapped(text: String, paint: Paint) {
        // Carriage returns are dropped so CRLF text splits on \n. Blank lines only add 14 pt.
        text.replace("\r", "").split('\n').forEach { sourceLine ->
            if (sourceLine.isEmpty()) {
                advance(14f)
                return@forEach
            }
            val words = sourceLine.split(' ')
            val current = StringBuilder()
            // Greedy wrap: a word wider than textWidth is still drawn whole on its own line.
            words.forEach { word ->
                val candidate = if (current.isEmpty()) word else "$current $word"
                if (paint.measureText(candidate) <= config.textWidth) {
                    current.setLength(0)
                    current.append(candidate)
                } else {
                    if (current.isNotEmpty()) {
                        drawLine(current.toString(), paint)
                    }
                    current.setLength(0)
                    current.append(word)
                }
            }
            if (current.isNotEmpty()) {
                drawLine(current.toString(), paint)
            }
        }
    }

    fun drawLine(text: String, paint: Paint) {
        ensureSpace(14f)
        // The baseline sits 14 pt below the cursor, and each line steps 16 pt.
        page?.canvas?.drawText(text, config.marge, cursorY + 14f, paint)
        cursorY += 16f
    }

    fun drawRule() {
        ensureSpace(4f)
        page?.canvas?.drawLine(config.marge, cursorY, PAGE_WIDTH - config.marge, cursorY, config.regleFinePaint)
        cursorY += 4f
    }

    fun advance(amount: Float) {
        cursorY += amount
    }

    // Starts a new page when the next block would run past the bottom margin.
    fun ensureSpace(height: Float) {
        // For example, with marge 40, cursorY 790 and height 14, 804 > 802, so a new page starts.
        if (cursorY + height > PAGE_HEIGHT - config.marge) {
            page?.let { document.finishPage(it) }
            page = null
            newPage()
        }
    }

    fun newPage() {
        // Incremented first, so the first page is number 1.
        pageNumber++
        val info = PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create()
        page = document.startPage(info)
        cursorY = config.marge
    }
}
