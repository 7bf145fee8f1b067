/*
 * Draws a predictive chart on a canvas, with later layers painted over earlier ones. The layers
 * are a shaded range band and grid lines, a dashed hour-zero marker with hour labels under it, a
 * closed confidence band around primarySeries, and a solid dotted line for secondarySeries. Last
 * comes a dashed line from the last secondary point into primarySeries. Point and marker x
 * positions all come from e_2.t with minHr, range and chartW, and value-based y positions from
 * e_2.u with chartH. The band and the dashed line grow with progressSource.value, which is read on
 * every draw.
 */
package app.ui.screens

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import animation.ProgressSource
import app.theme.AppColorPalette
import app.viewmodel.PredictivePoint
import com.google.firebase.messaging.e_2
import com.google.firebase.messaging.t_2
import com.google.firebase.storage.b_2
import drawing.DrawScope
import drawing.StrokeStyle
import geometry.SizeUtil
import graphics.CanvasBridge
import graphics.ColorPalette
import graphics.DashStyle
import graphics.PathFactory
import sizing.SizeBuilder
import java.util.ArrayList

/**
 * Constructor values are captured once and read on every draw. guideColor, gridColor and the three
 * series colours are raw Long colours passed straight to the draw calls.
 */
class TrendChart(
    val points: ArrayList<PredictivePoint>,
    val guideColor: Long,
    val primarySeries: List<PredictivePoint>,
    val progressSource: ProgressSource,
    val primaryColor: Long,
    val secondarySeries: List<PredictivePoint>,
    val secondaryColor: Long,
    val tertiaryColor: Long,
    val gridColor: Long,
) : (DrawScope) -> Unit {
    /**
     * points must hold at least one entry, because minOf and maxOf throw NoSuchElementException on
     * an empty list. It is used only to find minHr and maxHr, which set the horizontal scale for
     * every layer.
     */
    override fun invoke(p1: DrawScope) {
        val `$this$Canvas` = p1
            val w = SizeUtil.width(`$this$Canvas`.size)
            val h = SizeUtil.height(`$this$Canvas`.size)
            // padX is the left gutter holding the value labels, padY the bottom space holding the
            // hour labels, and 16 px is kept free at the top and right. For a 400 by 300 canvas,
            // chartW = 400 - 48 - 16 = 336 and chartH = 300 - 16 - 36 = 248.
            val padX = 48f
            val padY = 36f
            val chartW = w - padX - 16f
            val chartH = h - 16f - padY
            val minHr = points.minOf { it.hoursFromNow }
            val maxHr = points.maxOf { it.hoursFromNow }
            val range = b_2.B(
                maxHr - minHr,
                1.0f
            )
            // Target range band between 70 and 180
            val bgFill = e_2.u(chartH, 180.0).let { yStart ->
                e_2.u(
                    chartH,
                    70.0
                ).let { yEnd ->
                    t_2.p(padX, yStart) to SizeBuilder.size(chartW, yEnd - yStart)
                }
            }
            // Drawn first, so the grid, labels and series all paint over it.
            `$this$Canvas`.drawRect(
                guideColor,
                bgFill.first,
                bgFill.second
            )
            // Grid lines span the full chart width at these five values, but only four of them get
            // axis labels below, since 100 has none.
            listOf(70f, 100f, 140f, 180f, 250f).forEach { hr ->
                val y = e_2.u(chartH, hr.toDouble())
                val from = t_2.p(padX, y)
                val to = t_2.p(padX + chartW, y)
                `$this$Canvas`.drawLine(
                    gridColor,
                    from,
                    to,
                    strokeWidth = 1f
                )
            }
            val nowX = e_2.t(
                    minHr,
                    range,
                    chartW,
                    0.0f
                )
            val nowLabelColor = PathFactory.color(4287669422L)
            val divModel = t_2.p(nowX, 16f)
            val divEnd = t_2.p(nowX, 16f + chartH)
            // The marker is dashed 8 px on and 8 px off, and runs the plot's full height from y 16
            // to 16 + chartH.
            `$this$Canvas`.drawLine(
                nowLabelColor,
                divModel,
                divEnd,
                strokeWidth = 2f,
                pathEffect = DashStyle(DashPathEffect(floatArrayOf(8f, 8f), 0f))
            )
            val axisTargets = arrayOf(70, 140, 180, 250)
            val fillModel = android.graphics.Paint().apply {
                color = Color.parseColor("#607D8B")
                textSize = 22f
                isAntiAlias = true
                textAlign = android.graphics.Paint.Align.RIGHT
            }
            // Labels are right-aligned 8 px left of the plot area. Each is shifted 7 px below the
            // y of its grid line.
            axisTargets.forEach { target ->
                val txt = target.toString()
                CanvasBridge.nativeCanvas(`$this$Canvas`.drawContext.canvas).drawText(
                    txt,
                    padX - 8f,
                    e_2.u(chartH, target.toDouble()) + 7f,
                    fillModel
                )
            }
            val labelStay = Paint().apply {
                color = Color.parseColor("#455A64")
                textSize = 20f
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
            }
            // The hour-zero caption and the hour ticks share one baseline, 28 px below the plot's
            // bottom edge at 16 + chartH.
            CanvasBridge.nativeCanvas(`$this$Canvas`.drawContext.canvas).drawText(
                "Maintenant",
                nowX,
                16f + chartH + 28f,
                labelStay
            )
            // The same Paint is reused for the tick labels, so its colour must change only after
            // the caption is drawn. Moving this line up would recolour the caption too.
            labelStay.color = Color.parseColor("#607D8B")
            val targets = arrayOf(-6f, -3f, 3f, 6f)
            // A tick is drawn only when its hour lies within minHr..maxHr, and positive hours get
            // an explicit plus sign. For example, with points spanning -4 to 5 hours, only "-3h"
            // and "+3h" appear.
            targets.forEach { v ->
                if (v < minHr || v > maxHr) return@forEach
                val fillLabel = if (v < 0f) {
                    "${v.toInt()}h"
                } else {
                    "+${v.toInt()}h"
                }
                val x = e_2.t(
                        minHr,
                        range,
                        chartW,
                        v
                    )
                CanvasBridge.nativeCanvas(`$this$Canvas`.drawContext.canvas).drawText(fillLabel, x, 16f + chartH + 28f, labelStay)
            }
            val sorted = primarySeries
            if (sorted.size >= 2) {
                // Confidence band: upper edge forward, lower edge backward, up to the current progress
                val path = PathFactory.newPath()
                // progressSource.value is cast to Number on each iteration, so a non-numeric value
                // throws ClassCastException. The upper edge keeps indices up to (size *
                // progress).toInt(). With 5 points and progress 0.5 that is 2, so indices 0 to 2
                // are traced. At progress 1.0 all five points are kept.
                sorted.forEachIndexed { idx, point ->
                    val pct = (progressSource.value as Number).toFloat()

                    if (idx > (sorted.size * pct).toInt()) return@forEachIndexed
                    // Lower confidence widens the band. Confidence 0.75 gives (1 - 0.75) * 40 = 10
                    // value units above and below point.value, and confidence 1 collapses both
                    // edges onto the value.
                    val band = (1f - point.confidence) * 40f
                    val px = e_2.t(
                        minHr,
                        range,
                        chartW,
                        point.hoursFromNow
                    )
                    val yUpper = e_2.u(chartH, point.value + band)

                    if (idx == 0) path.moveTo(
                        px,
                        yUpper
                    ) else
                        path.lineTo(
                        px,
                        yUpper
                    )
                }
                // The return leg starts at the same last index as the forward pass. It is clamped
                // to size - 1 because progress 1.0 gives size itself. It then walks back to index
                // 0 along the lower edge. At progress 0, both passes cover only index 0.
                val endIdx = ((progressSource.value as Number).toFloat() * sorted.size).toInt()
                    .coerceAtMost(sorted.size - 1)
                for (idx in endIdx downTo 0) {
                    val point = sorted[idx]
                    val band = (1f - point.confidence) * 40f
                    val px = e_2.t(
                        minHr,
                        range,
                        chartW,
                        point.hoursFromNow
                    )
                    val yLower = e_2.u(chartH, point.value - band)
                    path.lineTo(
                        px,
                        yLower
                    )
                }
                // Closing the underlying android path joins the last lower point back to the first
                // upper point, and the closed shape is drawn in primaryColor.
                path.androidPath.close()
                `$this$Canvas`.drawPath(
                    path,
                    primaryColor
                )
            }
            // The secondary series ignores progress and is drawn in full, but only when it has at
            // least two points. The first point opens the path, and subList(1, size) joins the
            // rest in list order.
            val secondary = this@TrendChart.secondarySeries
            if (secondary.size >= 2) {
                val path = PathFactory.newPath()
                val first = secondary.first()
                path.moveTo(
                    e_2.t(
                        minHr,
                        range,
                        chartW,
                        first.hoursFromNow
                    ),
                    e_2.u(chartH, first.value)
                )
                secondary.subList(
                    1,
                    secondary.size
                ).forEach { point ->
                    path.lineTo(
                        e_2.t(
                            minHr,
                            range,
                            chartW,
                            point.hoursFromNow
                        ),
                        e_2.u(chartH, point.value)
                    )
                }

                val glucStroke = StrokeStyle(4f, cap = 1)
                `$this$Canvas`.drawPath(
                    path,
                    secondaryColor,
                    style = glucStroke
                )
                // Each point gets a 6 px dot coloured by its value: below 70 is low, above 180 is
                // high, and anything else, including exactly 70 or 180, is normal. A 3 px white
                // centre is drawn after it, on top.
                secondary.forEach { point ->
                    val dotColor = when {
                        point.value < 70f -> AppColorPalette.glucoseLow
                        point.value > 180f -> AppColorPalette.glucoseHigh
                        else -> AppColorPalette.glucoseNormal
                    }
                    `$this$Canvas`.drawCircle(
                        color = dotColor,
                        radius = 6f,
                        center = t_2.p(
                            e_2.t(
                                minHr,
                                range,
                                chartW,
                                point.hoursFromNow
                            ),
                            e_2.u(chartH, point.value)
                        )
                    )

                    `$this$Canvas`.drawCircle(
                        color = ColorPalette.white,
                        radius = 3f,
                        center = t_2.p(
                            e_2.t(
                                minHr,
                                range,
                                chartW,
                                point.hoursFromNow
                            ),
                            e_2.u(chartH, point.value)
                        )
                    )
                }
            }
            // future is the same list as primarySeries, so the dashed line and the confidence band
            // share points and progress.
            val future = primarySeries
            if (future.size >= 2) {
                // Dashed line joining the last measured point to the predicted points
                val path = PathFactory.newPath()
                // Unlike the band index, this one is clamped to at least 1, so the dashed line
                // always reaches at least two predicted points. With 5 points, progress 0 gives 1,
                // progress 0.5 gives 2, and progress 1.0 gives 5, clamped to 4.
                val bridgeIndex = ((progressSource.value as Number).toFloat() * future.size).toInt()
                    .coerceIn(1, future.size - 1)
                // If secondarySeries is empty, the path starts on future's own first point. A
                // one-point secondary series is skipped above but still serves as the start here.
                val startPoint = secondary.lastOrNull() ?: future.first()

                path.moveTo(
                    e_2.t(
                        minHr,
                        range,
                        chartW,
                        startPoint.hoursFromNow
                    ),
                    e_2.u(chartH, startPoint.value)
                )
                (0..bridgeIndex).forEach { idx ->
                    val point = future[idx]
                    path.lineTo(
                        e_2.t(
                            minHr,
                            range,
                            chartW,
                            point.hoursFromNow
                        ),
                        e_2.u(chartH, point.value)
                    )
                }
                val bridgeStroke = StrokeStyle(
                    3f,
                    cap = 1,
                    pathEffect = DashStyle(DashPathEffect(floatArrayOf(12f, 6f), 0f))
                )
                // Drawn in tertiaryColor with a 3 px stroke, 12 px dashes and 6 px gaps, unlike
                // the solid 4 px secondary line.
                `$this$Canvas`.drawPath(
                    path,
                    tertiaryColor,
                    style = bridgeStroke
                )
                (0..bridgeIndex).forEach { idx ->
                    val point = future[idx]
                    // Each dot passes the point's confidence to ColorPalette.withAlpha along with
                    // tertiaryColor. Dots cover the same index range as the dashed line.
                    `$this$Canvas`.drawCircle(
                        color = ColorPalette.withAlpha(
                            point.confidence,
                            tertiaryColor
                        ),
                        radius = 5f,
                        center = t_2.p(
                            e_2.t(
                                minHr,
                                range,
                                chartW,
                                point.hoursFromNow
                            ),
                            e_2.u(chartH, point.value)
                        )
                    )
                }
            }
    }
}
