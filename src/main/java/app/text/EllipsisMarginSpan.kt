/*
 * Leading-margin span that reserves no width. When it draws the margin of the layout's last line
 * and that line is ellipsized, it shifts the canvas horizontally by the sum of PatientMapper's
 * left and right paddings for that line.
 */
package app.text

import app.mapping.PatientMapper

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * Adds no margin; when the last line is ellipsized, shifts the canvas by that line's padding.
 */
class EllipsisMarginSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        layout ?: return
        p ?: return

        val line = layout.getLineForOffset(start)
        // Every earlier line returns here, so only the final line can be shifted.
        if (line != layout.lineCount - 1) return

        val ellipsized = layout.getEllipsisCount(line) > 0
        if (ellipsized) {
            val startPadding = PatientMapper.leftPadding(layout, line, p)
            val translate = PatientMapper.rightPadding(layout, line, p) + startPadding

            // A zero sum leaves the canvas untouched.
            if (translate != 0f) {
                c!!.translate(translate, 0f)
            }
        }
    }

    override fun getLeadingMargin(first: Boolean): Int = 0
}
