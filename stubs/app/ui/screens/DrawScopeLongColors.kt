// Stand-in for Jetpack Compose: DrawScope's drawRect, drawLine, drawPath and drawCircle as compiled,
// a colour passed as its ARGB long, as the decompiled files of this package call them. Nothing is drawn.
package app.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

internal fun DrawScope.drawRect(color: Long, topLeft: Offset, size: Size) = drawRect(Color(color), topLeft, size)

internal fun DrawScope.drawLine(color: Long, start: Offset, end: Offset, strokeWidth: Float = 0f, pathEffect: graphics.DashStyle? = null) =
    drawLine(Color(color), start, end, strokeWidth)

internal fun DrawScope.drawPath(path: graphics.AndroidPath, color: Long, style: DrawStyle = Fill) {}

internal fun DrawScope.drawCircle(color: Long, radius: Float, center: Offset) = drawCircle(Color(color), radius, center)
