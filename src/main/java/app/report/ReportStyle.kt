package app.report

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

/** Mise en page des rapports PDF : marge et largeur du texte (points PDF, page A4) et pinceaux. */
class ReportStyle(val marge: Float = 40f) {
    /** La largeur A4 (595 points) moins les deux marges. */
    val textWidth: Float = 595f - 2 * marge

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10f; color = Color.BLACK }

    val titrePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 14f
        color = Color.BLACK
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    val regleFinePaint = Paint().apply { strokeWidth = 0.5f; color = Color.GRAY }
}
