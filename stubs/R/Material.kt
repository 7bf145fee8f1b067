// Stand-in for Jetpack Compose: more of material3 as compiled, each under its short name (the
// composer and flags last, colours as longs). Each puts the same node in the tree as the
// component of its real name.
package R

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.Shapes
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.Dp

@Suppress("UNCHECKED_CAST")
private fun onChange(callback: Any?): ((String) -> Unit)? =
    (callback as? Function1<Any?, Any?>)?.let { f -> { value: String -> f(value); Unit } }

/** OutlinedTextField. */
object K1_2 {
    @JvmStatic
    fun a(
        value: String?, onValueChange: Any?, modifier: g0.r_2?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?,
        supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
        composer: Composer?, changed: Int, changed1: Int, changed2: Int, default: Int
    ) {
        val node = LayoutNode("TextField")
        node.value = value ?: ""
        node.enabled = enabled || default and 8 != 0
        if (!readOnly) node.onValueChange = onChange(onValueChange)
        val shownPlaceholder = if (node.value.isNullOrEmpty()) placeholder else null
        // Prefix, suffix, isError, keyboardOptions, keyboardActions and visualTransformation reach
        // no node here, unlike material3, which shows or applies them.
        Nodes.emit(composer, node, modifier, null, label, shownPlaceholder, leadingIcon, trailingIcon, supportingText)
    }

    /** The same field as the Kotlin screens call it, by parameter names. */
    @androidx.compose.runtime.Composable
    @JvmName("outlinedTextField")
    fun a(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
        enabled: Boolean = true,
        readOnly: Boolean = false,
        label: (@androidx.compose.runtime.Composable () -> Unit)? = null,
        placeholder: (@androidx.compose.runtime.Composable () -> Unit)? = null,
        leadingIcon: (@androidx.compose.runtime.Composable () -> Unit)? = null,
        trailingIcon: (@androidx.compose.runtime.Composable () -> Unit)? = null,
        supportingText: (@androidx.compose.runtime.Composable () -> Unit)? = null,
        isError: Boolean = false,
        singleLine: Boolean = false,
        maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
        shape: androidx.compose.ui.graphics.Shape? = null,
    ) = androidx.compose.material3.OutlinedTextField(
        value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, readOnly = readOnly,
        label = label, placeholder = placeholder, leadingIcon = leadingIcon, trailingIcon = trailingIcon,
        supportingText = supportingText, isError = isError, singleLine = singleLine, maxLines = maxLines,
    )
}

/** ButtonDefaults' colours: a buttonColors, e outlinedButtonColors, f textButtonColors. */
object y_2 {
    /** ButtonDefaults.ContentPadding. */
    @JvmField val a: z.O = z.O(24f, 8f, 24f, 8f)

    /**
     * Ignores mask and leaves the disabled colours unspecified, so a defaulted colour arrives as
     * its raw long, unlike material3, which takes defaults from the theme.
     */
    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, composer: Composer?, mask: Int) =
        ButtonColors(Color(containerColor), Color(contentColor), Color.Unspecified, Color.Unspecified)

    @JvmStatic
    fun e(containerColor: Long, contentColor: Long, composer: Composer?, mask: Int) =
        ButtonColors(Color(containerColor), Color(contentColor), Color.Unspecified, Color.Unspecified)

    @JvmStatic
    fun f(contentColor: Long, composer: Composer?) =
        ButtonColors(Color.Unspecified, Color(contentColor), Color.Unspecified, Color.Unspecified)
}

/** TopAppBar. */
object v_2 {
    /**
     * Colors, windowInsets and expandedHeight are ignored here; material3 applies them to the bar.
     */
    @JvmStatic
    fun b(
        title: Any?, modifier: g0.r_2?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
        colors: Any?, composer: Composer?, changed: Int, default: Int
    ) = Nodes.emit(composer, LayoutNode("TopAppBar"), modifier, z.V_2.a, navigationIcon, title, actions)
}

/** TopAppBarDefaults.topAppBarColors. */
object h3_2 {
    /**
     * Keeps only the container and title colours; material3's TopAppBarColors also holds the
     * scrolled container, navigation icon and action icon colours.
     */
    @JvmStatic
    fun b(containerColor: Long, scrolledContainerColor: Long, navigationIconContentColor: Long, titleContentColor: Long,
          actionIconContentColor: Long, composer: Composer?, mask: Int) =
        TopAppBarColors(Color(containerColor), Color(titleContentColor))
}

/** DropdownMenuItem. */
object n_2 {
    /**
     * Passes true for enabled, so a disabled item stays tappable here, unlike material3.
     */
    @JvmStatic
    fun b(
        text: Any?, onClick: (() -> Any?)?, modifier: g0.r_2?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: Any?, contentPadding: Any?, interactionSource: Any?, composer: Composer?, changed: Int
    ) = Nodes.emit(composer, U1_2.tappable("MenuItem", onClick, true), modifier, null, leadingIcon, text, trailingIcon)
}

/** Checkbox. */
object Q_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: Any?, modifier: g0.r_2?, enabled: Boolean, colors: Any?, interactionSource: Any?,
        composer: Composer?, changed: Int, default: Int
    ) {
        val node = LayoutNode("Checkbox")
        node.checked = checked
        node.enabled = enabled || default and 8 != 0
        (onCheckedChange as? Function1<Any?, Any?>)?.let { f -> node.onClick = { f(!checked); Unit } }
        Nodes.emit(composer, node, modifier, null)
    }
}

/** CircularProgressIndicator. */
object Q1_2 {
    @JvmStatic
    fun a(modifier: g0.r_2?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer?, changed: Int, default: Int) =
        Nodes.emit(composer, LayoutNode("Progress"), modifier, null)
}

/** ExposedDropdownMenuBox. */
object J0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(expanded: Boolean, onExpandedChange: Any?, modifier: g0.r_2?, content: Any?, composer: Composer?, changed: Int) {
        val change = onExpandedChange as? Function1<Any?, Any?>
        val scope = F0_2(expanded) { change?.invoke(it) }
        Nodes.emit(composer, LayoutNode("Box"), modifier, scope, content)
    }
}

/** ExposedDropdownMenuDefaults: a.a is its TrailingIcon. */
class B0_2 private constructor() {
    fun a(expanded: Boolean?, modifier: g0.r_2?, composer: Composer?, changed: Int) =
        Nodes.emit(composer, LayoutNode("Icon").also { it.label = if (expanded == true) "Fermer" else "Ouvrir" }, modifier, null)

    companion object {
        @JvmField val a = B0_2()
    }
}

/** FloatingActionButton (a) and ExtendedFloatingActionButton (b). */
object Z0_2 {
    @JvmStatic
    fun a(
        onClick: (() -> Any?)?, modifier: g0.r_2?, shape: Any?, containerColor: Long, contentColor: Long, elevation: Any?,
        interactionSource: Any?, content: Any?, composer: Composer?, changed: Int, default: Int
    ) = Nodes.emit(composer, U1_2.tappable("Button", onClick, true), modifier, null, content)

    @JvmStatic
    fun b(
        text: Any?, icon: Any?, onClick: (() -> Any?)?, modifier: g0.r_2?, expanded: Boolean, shape: Any?,
        containerColor: Long, contentColor: Long, elevation: Any?, interactionSource: Any?, composer: Composer?,
        changed: Int, default: Int
    ) = Nodes.emit(composer, U1_2.tappable("Button", onClick, true), modifier, null, icon, if (expanded || default and 16 != 0) text else null)

    /** FloatingActionButton, as some decompiled callers name it. */
    @JvmStatic
    fun b(
        onClick: (() -> Any?)?, modifier: g0.r_2?, shape: Any?, containerColor: Long, contentColor: Long, elevation: Any?,
        interactionSource: Any?, content: Any?, composer: Composer?, changed: Int, default: Int
    ) = a(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content, composer, changed, default)
}

/** FloatingActionButtonDefaults.elevation(defaultElevation, pressedElevation). */
object N0_2 {
    /**
     * Drops pressedElevation; material3 raises the button to it while pressed.
     */
    @JvmStatic
    fun a(defaultElevation: Float, pressedElevation: Float) = FloatingActionButtonElevation(Dp(defaultElevation))
}

/** FilterChip. */
object g0_2 {
    /**
     * Ignores enabled, so a disabled chip stays tappable here, unlike material3.
     */
    @JvmStatic
    fun c(
        selected: Boolean, onClick: (() -> Any?)?, label: Any?, modifier: g0.r_2?, enabled: Boolean, leadingIcon: Any?,
        trailingIcon: Any?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, interactionSource: Any?,
        composer: Composer?, changed: Int, changed1: Int
    ) {
        val node = U1_2.tappable("Chip", onClick, true)
        node.checked = selected
        Nodes.emit(composer, node, modifier, null, leadingIcon, label, trailingIcon)
    }
}

/** OutlinedTextFieldDefaults.colors, as compiled. */
object D1 {
    /** The defaults object itself, as some decompiled callers read it before calling colors. */
    val instance: D1 get() = this

    @JvmStatic
    fun colors(
        focusedTextColor: Long, unfocusedTextColor: Long, disabledTextColor: Long, focusedContainerColor: Long,
        unfocusedContainerColor: Long, cursorColor: Long, focusedBorderColor: Long, unfocusedBorderColor: Long,
        c8: Long, c9: Long, c10: Long, c11: Long, c12: Long, c13: Long, composer: Composer?, mask: Int
    ) = c(focusedTextColor, unfocusedTextColor, disabledTextColor, focusedContainerColor, unfocusedContainerColor, cursorColor,
        focusedBorderColor, unfocusedBorderColor, c8, c9, c10, c11, c12, c13, composer, mask)

    /**
     * Keeps only the two container colours and ignores mask; material3 holds every colour given,
     * with theme defaults for the rest.
     */
    @JvmStatic
    fun c(
        focusedTextColor: Long, unfocusedTextColor: Long, disabledTextColor: Long, focusedContainerColor: Long,
        unfocusedContainerColor: Long, cursorColor: Long, focusedBorderColor: Long, unfocusedBorderColor: Long,
        c8: Long, c9: Long, c10: Long, c11: Long, c12: Long, c13: Long, composer: Composer?, mask: Int
    ) = TextFieldColors(Color(focusedContainerColor), Color(unfocusedContainerColor))
}

/** Material shapes (h2_2 has them; b is the small one). */
class h2_2(@JvmField val a: Any? = null, @JvmField val b: Any? = null, @JvmField val c: Any? = null) {
    constructor(shapes: Shapes) : this(shapes.extraSmall, shapes.small, shapes.medium)
}

/** Holder of the shapes' composition local. */
object i2_2 {
    @JvmField val a: ProvidableCompositionLocal<h2_2> = staticCompositionLocalOf { h2_2(Shapes()) }
}
