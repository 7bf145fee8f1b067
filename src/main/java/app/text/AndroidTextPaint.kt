package app.text

import actions.SendMessageAction
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import colors.withAlpha
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke as StrokeStyle
import geometry.OffsetValue
import geometry.SizeUtil
import androidx.compose.ui.graphics.Brush
import graphics.ShaderBrush
import graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import graphics.isSameColor
import graphics.toArgb
import paint.PaintDelegate
import state.ComposeState
import state.derivedStateOf
import androidx.compose.ui.text.style.TextDecoration

/**
 * [TextPaint] subclass that supports brush rendering and caches style state
 * to minimize redundant updates.
 *
 * Avoids redundant calls to the underlying [Paint] by tracking the last-applied
 * values for color, brush, draw style, shadow, and text decoration.
 *
 * @param flags The paint flags (e.g. [Paint.ANTI_ALIAS_FLAG]).
 */
class AndroidTextPaint(flags: Int) : TextPaint(flags) {

    // -- Paint Delegate --
    @JvmField
    var paintDelegate: PaintDelegate? = null

    /**
     * Created on first access and kept in paintDelegate, so every later call reuses the same
     * delegate bound to this paint.
     */
    val delegate: PaintDelegate
        get() = paintDelegate ?: PaintDelegate(this).also { paintDelegate = it }

    // Cached state to avoid redundant native Paint calls
    @JvmField
    var color: Int = 0
    @JvmField
    var textDecoration: TextDecoration? = null
    @JvmField
    var shadow: Shadow? = null
    @JvmField
    var drawStyle: DrawStyle? = null

    // Brush / shader state
    @JvmField
    var shaderState: ComposeState<*>? = null
    @JvmField
    var brush: Brush? = null
    @JvmField
    var brushSize: SizeUtil? = null

    /**
     * Passes [color] to the paint delegate. Skips the update if the value is unchanged.
     *
     * @param color Integer value to apply.
     */
    fun setColorInt(color: Int) {
        if (isSameColor(color, this.color)) return
        delegate.setColor(color)
        this.color = color
    }

    /**
     * Applies a [Brush] to this paint. Supports solid color brushes and shader-based
     * brushes. Passing null clears any active shader.
     *
     * @param brush The brush to apply, or null to clear.
     * @param size Packed size for shader-based brushes.
     * @param alpha Opacity to apply.
     */
    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        if (brush == null) {
            this.shaderState = null
            this.brush = null
            brushSize = null
            setShader(null)
        } else if (brush is SolidColor) {
            // Solid colors go through applyColor, which drops any cached shader brush and size.
            applyColor(withAlpha(alpha, brush.value))
        } else if (brush is ShaderBrush) {
            val lastSize = brushSize
            // The shader is reused only when the brush and the packed size both match the last
            // ones applied.
            val sameBrushAndSize = this.brush == brush &&
                lastSize != null && SizeUtil.areEqual(lastSize.packedValue, size)
            if (!sameBrushAndSize) {
                // Brush or size has changed, create a new Shader unless the size is unspecified
                if (size != 9205357640488583168L) {
                    this.brush = brush
                    this.brushSize = SizeUtil(size)
                    this.shaderState = derivedStateOf(SendMessageAction(brush, 1, size))
                }
            }
            // The derived state builds the shader. A null state clears the shader on the delegate.
            delegate.setShader(shaderState?.value as Shader?)
            // Alpha is applied after the shader so that it also affects shader-based brushes.
            applyAlpha(this, alpha)
        }
    }

    /**
     * Applies a raw packed color value. Clears any active shader or brush state.
     * Skips the update if [color] is the unspecified value (16).
     *
     * @param color Packed [Long] color value.
     */
    fun applyColor(color: Long) {
        // An unspecified color leaves the current color, shader and brush untouched.
        if (color != 16L) {
            val argb = color.toArgb()
            setColor(argb)
            this.color = argb
            this.shaderState = null
            this.brush = null
            brushSize = null
            setShader(null)
        }
    }

    /**
     * Applies a [DrawStyle] (fill or stroke) to the paint. Only updates if the style
     * has changed.
     *
     * @param drawStyle The draw style to apply, or null to skip.
     */
    fun applyDrawStyle(drawStyle: DrawStyle?) {
        if (drawStyle == null) return
        // Cached fields change only here, so applying an equal style again costs no paint calls.
        if (this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle

            if (drawStyle == Fill) {
                // Fill changes only the style. Stroke settings from an earlier stroke style stay
                // on the paint.
                style = Paint.Style.FILL
            } else if (drawStyle is StrokeStyle) {
                val delegate = delegate
                // 1 selects the stroke style
                delegate.setStyle(1)
                delegate.setStrokeWidth(drawStyle.width)
                (delegate.paint as Paint).strokeMiter = drawStyle.miter
                delegate.setStrokeJoin(drawStyle.join)
                delegate.setStrokeCap(drawStyle.cap)
                delegate.setPathEffect(drawStyle.pathEffect)
            }
        } // else -- nothing to update, its the same style
    }

    /**
     * Applies a [Shadow] to the paint. A zero radius is replaced by [Float.MIN_VALUE].
     * Passing [Shadow.None] clears the shadow layer.
     *
     * @param value The shadow configuration to apply, or null to skip.
     */
    fun applyShadow(value: Shadow?) {
        // A null shadow keeps whatever shadow is already applied.
        if (value == null) return
        if (this.shadow != value) {
            this.shadow = value

            if (value == Shadow.None) {
                clearShadowLayer()
            } else {
                // Android removes the shadow layer when the radius is 0, so a zero radius becomes
                // the smallest positive float to keep a sharp shadow.
                setShadowLayer(
                    if (value.radius == 0f)
                        Float.MIN_VALUE
                    else
                        value.radius,
                    OffsetValue.getX(value.offset),
                    OffsetValue.getY(value.offset),
                    value.color.toArgb()
                )
            }
        }
        // else -- nothing to change, already has this shadow
    }

    /**
     * Applies a [TextDecoration] (underline, line-through) to the paint.
     * Only updates if the decoration has changed.
     *
     * @param value The text decoration to apply, or null to skip.
     */
    fun applyTextDecoration(value: TextDecoration?) {
        // A null decoration keeps the current underline and line-through flags.
        if (value == null) return
        if (textDecoration != value) {
            textDecoration = value

            val mask = value.mask

            // bit 1: underline, bit 2: line-through
            isUnderlineText = (mask or 1) == mask
            isStrikeThruText = (mask or 2) == mask
        } // else -- nothing to change, already has value set
    }
}
