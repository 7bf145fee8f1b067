/*
 * Implements a two-mode renderer for HbA1c data as a function object, where the constructor used
 * fixes `kind` and therefore which receiver `invoke` expects. In mode 0 it is handed a
 * `LazyListScope` and adds list items built from the entries currently held in `uiState`. In mode
 * 1 it is handed a `DrawScope` and paints a dual-axis chart. On that chart, glucose points from
 * `entries` use the left mg/dl scale, and HbA1c measurements from `records` use the right percent
 * scale. Both modes share only the colour fields.
 */
package app.ui.screens

import android.graphics.Color as AndroidColor
import android.graphics.Paint
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import app.ui.item
import app.ui.items
import com.branerex.data.entity.HbA1cEntity
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import model.GlucosePoint
import theme.AxisColor
import theme.GlucoseHigh
import theme.GlucoseInRange
import theme.GlucoseLow
import util.KeySelector
import viewmodel.HbA1cUiState
import viewmodel.HbA1cViewModel

class HbA1cChart : (Any?) -> Unit {

    /**
     * Set to 0 by the state/view-model constructor and to 1 by the entries/records constructor,
     * and `invoke` branches on it; no other value is ever assigned.
     */
    val kind: Int
    val uiState: MutableState<HbA1cUiState>?
    val viewModel: HbA1cViewModel?
    val backgroundColor: Color
    val trendColor: Color
    val dotColor: Color
    val gridColor: Color

    /**
     * Both lists are left empty in mode 0 and are read only by the drawing branch, so a mode-0
     * instance never draws data.
     */
    val entries: List<GlucosePoint>
    val records: List<HbA1cEntity>

    constructor(
        uiState: MutableState<HbA1cUiState>,
        backgroundColor: Color,
        viewModel: HbA1cViewModel,
        trendColor: Color,
        dotColor: Color,
        gridColor: Color
    ) {
        this.kind = 0
        this.uiState = uiState
        this.backgroundColor = backgroundColor
        this.viewModel = viewModel
        this.trendColor = trendColor
        this.dotColor = dotColor
        this.gridColor = gridColor
        this.entries = emptyList()
        this.records = emptyList()
    }

    constructor(
        backgroundColor: Color,
        entries: List<GlucosePoint>,
        trendColor: Color,
        records: List<HbA1cEntity>,
        dotColor: Color,
        gridColor: Color
    ) {
        this.kind = 1
        this.uiState = null
        this.viewModel = null
        this.backgroundColor = backgroundColor
        this.entries = entries
        this.trendColor = trendColor
        this.records = records
        this.dotColor = dotColor
        this.gridColor = gridColor
    }

    /**
     * The receiver must match `kind`: a `LazyListScope` for mode 0, a `DrawScope` otherwise, or
     * the cast throws `ClassCastException`.
     */
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val scope = receiver as LazyListScope
                val state = uiState!!
                // Élément supplémentaire lorsqu'une seule entrée est présente
                if (state.value.entries.size == 1) {
                    scope.item(
                        content = c0.a_2(
                            SingleEntryItem(backgroundColor, viewModel!!, trendColor, dotColor, gridColor, 0),
                            true,
                            -1171069891
                        )
                    )
                }
                val stateEntries = state.value.entries
                val keySelector = KeySelector(17)
                scope.items(
                    stateEntries.size,
                    T0.e_2(15, keySelector, stateEntries),
                    P5.c_2(3, stateEntries),
                    c0.a_2(EntryItem(0, stateEntries), true, -632812321)
                )
            }
            else -> {
                val drawScope = receiver as DrawScope
                val width = drawScope.size.width
                val height = drawScope.size.height
                // The plot area is inset 44 px on the left and right for the two label columns, 20
                // px at the top and 36 px at the bottom for the date labels.
                val rightX = width - 44f
                val chartW = rightX - 44f
                val chartH = height - 20f - 36f

                // Bande de la plage cible (70–180 mg/dl)
                val bandTop = (1f - 0.43333334f) * chartH + 20f
                drawScope.drawRect(
                    backgroundColor,
                    Offset(44f, bandTop),
                    Size(chartW, (1f - 0.06666667f) * chartH + 20f - bandTop)
                )

                // Lignes de grille Y (mg/dl)
                val yLines = listOf(70f, 100f, 140f, 180f, 250f)
                for (v in yLines) {
                    // The left scale maps 50 mg/dl to the bottom edge and 350 mg/dl to the top;
                    // for example, 140 gives (1 − 0.3) × chartH + 20.
                    val y = (1f - (v - 50f) / 300f) * chartH + 20f
                    drawScope.drawLine(gridColor, Offset(44f, y), Offset(44f + chartW, y), strokeWidth = 1f)
                }

                // Axes
                val axisColor = AxisColor
                val bottomY = 20f + chartH
                drawScope.drawLine(axisColor, Offset(44f, 20f), Offset(44f, bottomY), strokeWidth = 2f)
                drawScope.drawLine(axisColor, Offset(rightX, 20f), Offset(rightX, bottomY), strokeWidth = 2f)
                drawScope.drawLine(axisColor, Offset(44f, bottomY), Offset(rightX, bottomY), strokeWidth = 2f)

                // Étendue des dates
                val datesX = entries.map { it.date }
                val minD = datesX.min()
                val maxD = datesX.max()
                // The span is clamped to one day, so entries that all share one date do not divide
                // by zero; they all land on the left edge.
                val totalDays = ChronoUnit.DAYS.between(minD, maxD).toFloat().coerceAtLeast(1f)

                val textPaint = Paint().apply {
                    color = AndroidColor.parseColor("#6E6B7B"); textSize = 22f; isAntiAlias = true
                }

                // Labels axe Y gauche (mg/dl)
                textPaint.textAlign = Paint.Align.RIGHT
                val yLabels = listOf(70, 140, 250)
                for (v in yLabels) {
                    val y = (1f - (v - 50f) / 300f) * chartH + 20f
                    drawScope.drawContext.canvas.nativeCanvas.drawText(v.toString(), 38f, y + 7f, textPaint)
                }
                // Labels axe Y droit (%)
                textPaint.textAlign = Paint.Align.LEFT
                textPaint.color = AndroidColor.parseColor("#FF6B8A")
                val yPctLabels = listOf(5, 7, 9, 12)
                for (v in yPctLabels) {
                    // The right scale maps 4 % to the bottom and 14 % to the top, so 7 % lands at
                    // the same height as 140 mg/dl.
                    val y = (1f - (v - 4f) / 10f) * chartH + 20f
                    drawScope.drawContext.canvas.nativeCanvas.drawText("$v%", 6f + rightX, y + 7f, textPaint)
                }

                // Labels axe X
                textPaint.textAlign = Paint.Align.CENTER
                textPaint.color = AndroidColor.parseColor("#6E6B7B"); textPaint.textSize = 20f
                val fmt = DateTimeFormatter.ofPattern("dd/MM")
                // This thins the date labels to about five. With 12 entries, step = 2, so indexes
                // 0, 2, 4, 6, 8 and 10 are labelled, plus 11 because it is the last one.
                var step = entries.size / 5
                if (step < 1) step = 1
                for ((idx, entry) in entries.withIndex()) {
                    if (idx % step == 0 || idx == entries.size - 1) {
                        val x = ChronoUnit.DAYS.between(minD, entry.date) / totalDays * chartW + 44f
                        drawScope.drawContext.canvas.nativeCanvas.drawText(
                            entry.date.format(fmt), x, 28f + bottomY, textPaint)
                    }
                }

                // Courbe glycémie
                if (entries.size >= 2) {
                    // Points are placed by day offset from the earliest date, not by index, so
                    // gaps between measurements stay proportional; a single entry draws no curve
                    // or dots.
                    val points = entries.map { e ->
                        Offset(
                            ChronoUnit.DAYS.between(minD, e.date) / totalDays * chartW + 44f,
                            (1f - (e.value.toFloat() - 50f) / 300f) * chartH + 20f
                        )
                    }
                    val path = Path()
                    val first = points.first()
                    path.moveTo(first.x, first.y)
                    for (pt in points.drop(1)) path.lineTo(pt.x, pt.y)

                    drawScope.drawPath(path, trendColor, style = Stroke(width = 4f, cap = StrokeCap.Round))

                    // Points colorés selon la plage (hypo / cible / hyper)
                    for ((idx, pt) in points.withIndex()) {
                        val value = entries[idx].value
                        // The bounds are inclusive on the in-range side: exactly 70 or 180 counts
                        // as in range.
                        val entryColor = when {
                            value < 70.0 -> GlucoseLow
                            value > 180.0 -> GlucoseHigh
                            else -> GlucoseInRange
                        }
                        // The white disc is drawn after the coloured one so each point shows as a
                        // ring; swapping the order would hide the colour.
                        drawScope.drawCircle(entryColor, 6f, pt)
                        drawScope.drawCircle(Color.White, 3f, pt)
                    }
                }

                // Courbe HbA1c (mesures à ±7 jours de la période affichée)
                val matchMesures = records.filter {
                    // Measurements up to 7 days outside the displayed date range are kept, and the
                    // list is ordered by `HbA1cComparator` so the polyline joins them in that
                    // order.
                    it.dateMesure >= minD.minusDays(7) && it.dateMesure <= maxD.plusDays(7)
                }.sortedWith(HbA1cComparator())
                if (matchMesures.isNotEmpty()) {
                    val mPoints = matchMesures.map { m ->
                        val frac = (ChronoUnit.DAYS.between(minD, m.dateMesure) / totalDays).coerceIn(0f, 1f)
                        Offset(
                            frac * chartW + 44f,
                            (1f - (m.valeur.toFloat() - 4f) / 10f) * chartH + 20f
                        )
                    }
                    // A single measurement gets only its dot, since a path needs at least two
                    // points.
                    if (mPoints.size >= 2) {
                        val pathM = Path()
                        val firstM = mPoints.first()
                        pathM.moveTo(firstM.x, firstM.y)
                        for (pt in mPoints.drop(1)) pathM.lineTo(pt.x, pt.y)
                        drawScope.drawPath(pathM, dotColor, style = Stroke(width = 3f, cap = StrokeCap.Round))
                    }
                    for (pt in mPoints) {
                        drawScope.drawCircle(dotColor, 7f, pt)
                        drawScope.drawCircle(Color.White, 4f, pt)
                    }
                }
            }
        }
    }
}
