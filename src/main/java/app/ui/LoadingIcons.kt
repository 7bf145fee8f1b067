/*
 * Paints a scalable icon on a Canvas: a faint ring with four dots, a light rounded cross, a pulse
 * trace with a glow, a small framed bar chart, an accent stroke and decorative lines, all placed
 * by drawClockIcon as fractions of the canvas size. The composables only size a Canvas and call
 * that function with the tint. When visible, loadingSpinner first clips a rounded tile filled with
 * a gradient of the two dark colors and draws the icon smaller inside it. The overloads taking a
 * Long color and a Composer convert the color, replace a null modifier with Modifier and forward
 * through Nodes.call.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ui.screens.AppColorPalette

/**
 * Icônes dessinées sur Canvas (anneau, croix, tracé de pouls, graphique).
 * Fournit les composables qui les affichent.
 */
object LoadingIcons {

    /**
     * primaryColor and accentColor are the two stops of the gradient behind the visible spinner;
     * highlightColor fills the central cross whatever tint is passed to drawClockIcon.
     */
    val primaryColor = Color(0xFF0D0B2E)
    val accentColor = Color(0xFF1A1452)
    /**
     * Default tint for loadingSpinner only; pulsingIndicator has no default and needs a color.
     */
    val backgroundColor = AppColorPalette.iconTint
    val highlightColor = Color(0xFFEDE8FF)

    // Le modificateur reçu n'est pas appliqué : la taille part toujours de Modifier.
    @Composable
    fun loadingSpinner(
        modifier: Modifier = Modifier,
        size: Float,
        visible: Boolean,
        color: Color = backgroundColor
    ) {
        // When visible, the icon sits in a tile whose corner radius is 22% of size, and it shrinks
        // to 75% of size: for size 48 the tile is 48dp with 10.56dp corners and the canvas 36dp.
        if (visible) {
            Box(
                modifier = Modifier
                    .size(size.dp)
                    .clip(RoundedCornerShape((0.22f * size).dp))
                    .background(Brush.linearGradient(listOf(accentColor, primaryColor))),
                contentAlignment = Alignment.Center
            ) {
                Canvas(Modifier.size((0.75f * size).dp)) {
                    drawClockIcon(this, color)
                }
            }
        } else {
            // Otherwise no tile is drawn and the icon fills the full size.
            Canvas(Modifier.size(size.dp)) {
                drawClockIcon(this, color)
            }
        }
    }

    /** Le même indicateur pour les lambdas décompilées, qui passent le composer et la couleur en long. */
    @JvmStatic
    @JvmName("loadingSpinner")
    fun loadingSpinner(modifier: Modifier?, size: Float, visible: Boolean, color: Long, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        androidx.compose.ui.node.Nodes.call(@Composable { loadingSpinner(modifier ?: Modifier, size, visible, Color(color)) }, composer, null)

    /** La même icône pour les lambdas décompilées, qui passent le composer et la couleur en long. */
    @JvmStatic
    @JvmName("pulsingIndicator")
    fun pulsingIndicator(modifier: Modifier?, size: Float, color: Long, composer: androidx.compose.runtime.Composer, changed: Int) =
        androidx.compose.ui.node.Nodes.call(@Composable { pulsingIndicator(modifier ?: Modifier, size, Color(color)) }, composer, null)

    // Le modificateur reçu n'est pas appliqué : la taille part toujours de Modifier.
    @Composable
    fun pulsingIndicator(
        modifier: Modifier = Modifier,
        size: Float,
        color: Color
    ) {
        Canvas(Modifier.size(size.dp)) {
            drawClockIcon(this, color)
        }
    }

    /**
     * Every coordinate is a fraction of the canvas width or height, so the icon scales with its
     * canvas, and on a non-square canvas x and y stretch separately. The worked numbers below
     * assume a 100×100 canvas.
     */
    fun drawClockIcon(drawScope: DrawScope, color: Color) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        val centerX = width / 2f
        val centerY = height / 2f
        // The ring and the glow under the pulse share this 30% alpha version of the tint.
        val ringColor = color.copy(alpha = 0.3f)
        // For width 100 the ring has radius 44 and stroke 2, centred at (50, 50).
        val radius = width * 0.44f
        val strokeWidth = width * 0.02f

        drawScope.drawCircle(
            color = ringColor,
            radius = radius,
            center = Offset(centerX, centerY),
            style = Stroke(width = strokeWidth)
        )
        // Dots sit on the ring at the diagonals; with y pointing down, 45° lands lower right at
        // about (81.1, 81.1). Even indices (45°, 225°) get radius 2.5, odd ones 1.8.
        val angles = listOf(45f, 135f, 225f, 315f)
        for ((index, angle) in angles.withIndex()) {
            val rad = Math.toRadians(angle.toDouble())
            val offsetX = centerX + radius * kotlin.math.cos(rad).toFloat()
            val offsetY = centerY + radius * kotlin.math.sin(rad).toFloat()
            drawScope.drawCircle(
                color = color.copy(alpha = 0.6f),
                radius = if (index % 2 == 0) width * 0.025f else width * 0.018f,
                center = Offset(offsetX, offsetY)
            )
        }

        // Croix centrale
        val crossWidth = width * 0.12f
        // The cross is two equal rounded bars, the second with width and height swapped: at 100
        // the vertical bar spans x 44–56 and y 34–66 with corners of 3.
        val crossHeight = height * 0.32f
        val halfCrossWidth = crossWidth / 2f
        val halfCrossHeight = crossHeight / 2f
        val crossCorner = crossWidth * 0.25f
        drawScope.drawRoundRect(
            color = highlightColor,
            topLeft = Offset(centerX - halfCrossWidth, centerY - halfCrossHeight),
            size = Size(crossWidth, crossHeight),
            cornerRadius = CornerRadius(crossCorner, crossCorner)
        )
        drawScope.drawRoundRect(
            color = highlightColor,
            topLeft = Offset(centerX - halfCrossHeight, centerY - halfCrossWidth),
            size = Size(crossHeight, crossWidth),
            cornerRadius = CornerRadius(crossCorner, crossCorner)
        )

        // Tracé de pouls
        val pulse = Path()
        // At 100 the pulse runs flat from x 18 to 32, bumps up to y 44, dips to 58, spikes up to
        // 32 at the centre, drops to 60, bumps again to 45 and ends flat at x 82.
        val pulseHalfSpan = width * 0.32f
        pulse.moveTo(centerX - pulseHalfSpan, centerY)
        val pulseStep = width * 0.18f
        pulse.lineTo(centerX - pulseStep, centerY)
        val smallRise = height * 0.06f
        pulse.lineTo(centerX - width * 0.14f, centerY - smallRise)
        val pulseInner = width * 0.1f
        pulse.lineTo(centerX - pulseInner, centerY)
        val spikeOffset = width * 0.06f
        pulse.lineTo(centerX - spikeOffset, height * 0.08f + centerY)
        pulse.lineTo(centerX, centerY - height * 0.18f)
        pulse.lineTo(centerX + spikeOffset, height * 0.1f + centerY)
        pulse.lineTo(pulseInner + centerX, centerY)
        val tailRise = height * 0.05f
        pulse.lineTo(width * 0.16f + centerX, centerY - tailRise)
        pulse.lineTo(width * 0.2f + centerX, centerY)
        pulse.lineTo(centerX + pulseHalfSpan, centerY)
        // The wide translucent stroke is drawn first so the 2.5-wide full-color stroke lies on top
        // of it as a glow.
        val glowWidth = width * 0.04f
        drawScope.drawPath(
            path = pulse,
            color = ringColor,
            style = Stroke(width = glowWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
        )
        val lineWidth = width * 0.025f
        drawScope.drawPath(
            path = pulse,
            color = color,
            style = Stroke(width = lineWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
        )

        // Trait d'accent à droite
        val accentPath = Path()
        // The accent uses AppColorPalette.accent, not the tint. The second moveTo starts a
        // separate subpath, so at 100 the strokes are (72, 55)→(80, 28) and (76, 22)→(80, 28)→(84,
        // 24).
        val accentStartX = width * 0.22f + centerX
        val chartTop = centerY + tailRise
        val chartHeight = height * 0.28f
        val accentTopY = centerY - chartHeight
        accentPath.moveTo(accentStartX, chartTop)
        val accentStep = width * 0.08f
        val accentMidX = accentStartX + accentStep
        val accentMidY = accentTopY + smallRise
        accentPath.lineTo(accentMidX, accentMidY)
        accentPath.moveTo(accentStartX + glowWidth, accentTopY)
        accentPath.lineTo(accentMidX, accentMidY)
        accentPath.lineTo(accentStartX + crossWidth, height * 0.02f + accentTopY)
        drawScope.drawPath(
            path = accentPath,
            color = AppColorPalette.accent,
            style = Stroke(width = lineWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
        )

        // Cadre du graphique et ses barres
        val chartLeft = centerX - pulseStep / 2f
        val chartCorner = width * 0.03f
        // The chart frame is pulseStep wide and chartHeight tall: at 100 it spans x 41–59 and y
        // 55–83, outlined at 40% alpha.
        drawScope.drawRoundRect(
            color = color.copy(alpha = 0.4f),
            topLeft = Offset(chartLeft, chartTop),
            size = Size(pulseStep, chartHeight),
            cornerRadius = CornerRadius(chartCorner, chartCorner),
            style = Stroke(width = width * 0.018f)
        )
        val barWidth = pulseStep * 0.15f
        val barSpacing = pulseStep * 0.22f
        // Bar heights are the ratios times 35% of chartHeight, and every bar bottom sits at 70% of
        // the chart height: at 100 the bars are 2.7 wide, start at x 43.7, 47.66 and 51.62, and
        // rise 3.92, 6.37 and 4.9 above y 74.6.
        for ((index, ratio) in listOf(0.4f, 0.65f, 0.5f).withIndex()) {
            val barHeight = ratio * (chartHeight * 0.35f)
            val barX = index * barSpacing + (chartLeft + barWidth)
            val barY = chartHeight * 0.7f + chartTop - barHeight
            // Only the middle bar takes the palette accent; the others use the tint at 60% and 50%
            // alpha.
            val barColor = when (index) {
                0 -> color.copy(alpha = 0.6f)
                1 -> AppColorPalette.accent.copy(alpha = 0.6f)
                else -> color.copy(alpha = 0.5f)
            }
            val barCorner = width * 0.01f
            drawScope.drawRoundRect(
                color = barColor,
                topLeft = Offset(barX, barY),
                size = Size(barWidth, barHeight),
                cornerRadius = CornerRadius(barCorner, barCorner)
            )
        }

        // Traits et points décoratifs
        val decorColor = color.copy(alpha = 0.2f)
        // Four short strokes at 20% alpha, two near the left edge and two near the right, each
        // with a dot of radius 1.2 at one end taken from dots.
        val decorWidth = width * 0.01f
        val firstLineY = height * 0.3f
        drawScope.drawLine(
            decorColor,
            Offset(width * 0.05f, firstLineY),
            Offset(width * 0.15f, firstLineY),
            decorWidth
        )
        val secondLineY = height * 0.7f
        drawScope.drawLine(
            decorColor,
            Offset(width * 0.85f, secondLineY),
            Offset(width * 0.95f, secondLineY),
            decorWidth
        )
        val thirdLineY = height * 0.75f
        // This line starts at accentStep, 8% of the width, so at 100 it begins at x 8.
        drawScope.drawLine(
            decorColor,
            Offset(accentStep, thirdLineY),
            Offset(width * 0.15f, thirdLineY),
            decorWidth
        )
        val fourthLineY = height * 0.25f
        drawScope.drawLine(
            decorColor,
            Offset(width * 0.82f, fourthLineY),
            Offset(width * 0.92f, fourthLineY),
            decorWidth
        )
        val dots = listOf(
            Offset(width * 0.05f, firstLineY),
            Offset(width * 0.95f, secondLineY),
            Offset(accentStep, thirdLineY),
            Offset(width * 0.92f, fourthLineY)
        )
        for (dot in dots) {
            drawScope.drawCircle(decorColor, width * 0.012f, dot)
        }
    }
}
