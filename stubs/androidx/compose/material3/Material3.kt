// Stand-in for Jetpack Compose (androidx.compose.material3): Material components as nodes of the
// tree: texts, buttons, icons, cards, fields, dialogs, menus, bars. Colours, shapes and elevations
// are accepted and kept out of the tree: nothing is drawn.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.Emit
import androidx.compose.ui.node.EmitText
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** Marks what Compose calls experimental; here nothing requires opting in. */
annotation class ExperimentalMaterial3Api

typealias ColorScheme = R.i0_2
typealias Typography = R.i3_2

/**
 * Every slot defaults to RectangleShape, unlike Compose, whose defaults have rounded corners of
 * growing size.
 */
class Shapes(
    val extraSmall: Shape = RectangleShape,
    val small: Shape = RectangleShape,
    val medium: Shape = RectangleShape,
    val large: Shape = RectangleShape,
    val extraLarge: Shape = RectangleShape
)

val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> get() = R.k0_2.a
val LocalTypography: ProvidableCompositionLocal<Typography> get() = R.j3_2.a
val LocalShapes: ProvidableCompositionLocal<Shapes> = staticCompositionLocalOf { Shapes() }

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable @ReadOnlyComposable get() = LocalColorScheme.current
    val typography: Typography
        @Composable @ReadOnlyComposable get() = LocalTypography.current
    val shapes: Shapes
        @Composable @ReadOnlyComposable get() = LocalShapes.current
}

@Composable
fun MaterialTheme(
    colorScheme: ColorScheme = MaterialTheme.colorScheme,
    shapes: Shapes = MaterialTheme.shapes,
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalColorScheme provides colorScheme, LocalShapes provides shapes, LocalTypography provides typography) {
        content()
    }
}

// ---- text and icons ----

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((Any) -> Unit)? = null,
    style: TextStyle = TextStyle.Default
) = EmitText("Text", text, modifier)

@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((Any) -> Unit)? = null,
    style: TextStyle = TextStyle.Default
) = EmitText("Text", text.text, modifier)

/** An icon is known by its description, else by its name ("Filled.Add"). */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    Emit(LayoutNode("Icon").also { it.label = contentDescription ?: imageVector.name }, modifier)
}

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    Emit(LayoutNode("Icon").also { it.label = contentDescription ?: painter.name }, modifier)
}

@Composable
fun Icon(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    Emit(LayoutNode("Icon").also { it.label = contentDescription }, modifier)
}

// ---- buttons ----

class ButtonColors(val containerColor: Color, val contentColor: Color, val disabledContainerColor: Color, val disabledContentColor: Color)
class ButtonElevation(val defaultElevation: Dp)
class CardColors(val containerColor: Color, val contentColor: Color)
class CardElevation(val defaultElevation: Dp)
class FloatingActionButtonElevation(val defaultElevation: Dp)
class TopAppBarColors(val containerColor: Color, val titleContentColor: Color)
class TextFieldColors(val focusedContainerColor: Color, val unfocusedContainerColor: Color)
class RadioButtonColors(val selectedColor: Color, val unselectedColor: Color)
class SwitchColors(val checkedThumbColor: Color, val checkedTrackColor: Color)
class NavigationBarItemColors(val selectedIconColor: Color, val selectedTextColor: Color)
class IconButtonColors(val containerColor: Color, val contentColor: Color)
class SelectableChipColors(val containerColor: Color, val selectedContainerColor: Color)

object ButtonDefaults {
    val ContentPadding: PaddingValues = PaddingValues(24.dp, 8.dp, 24.dp, 8.dp)
    val TextButtonContentPadding: PaddingValues = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp)

    /**
     * Each colour defaults to Color.Unspecified, unlike Compose, which takes its defaults from the
     * colour scheme; the same holds for the other colour factories below.
     */
    @Composable
    fun buttonColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified
    ) = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    @Composable
    fun outlinedButtonColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified
    ) = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    @Composable
    fun textButtonColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified
    ) = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}

/** A tappable node of [kind] whose caption is what [content] shows. */
@Composable
fun ClickableNode(kind: String, onClick: () -> Unit, enabled: Boolean, modifier: Modifier, content: @Composable () -> Unit) {
    Emit(LayoutNode(kind).also { it.onClick = onClick; it.enabled = enabled }, modifier, content)
}

/**
 * contentPadding and border are ignored along with the colours, shape and elevation, so the node
 * holds only the click, the enabled flag and the content.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: Any? = null,
    content: @Composable RowScope.() -> Unit
) = ClickableNode("Button", onClick, enabled, modifier) { z.V_2.a.content() }

/**
 * This emits the same "Button" node as Button and TextButton, so the tree cannot tell these kinds
 * apart.
 */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: Any? = null,
    content: @Composable RowScope.() -> Unit
) = ClickableNode("Button", onClick, enabled, modifier) { z.V_2.a.content() }

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    interactionSource: Any? = null,
    content: @Composable RowScope.() -> Unit
) = ClickableNode("Button", onClick, enabled, modifier) { z.V_2.a.content() }

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors? = null,
    interactionSource: Any? = null,
    content: @Composable () -> Unit
) = ClickableNode("IconButton", onClick, enabled, modifier, content)

object FloatingActionButtonDefaults {
    @Composable
    fun elevation(defaultElevation: Dp = 6.dp, pressedElevation: Dp = 6.dp, focusedElevation: Dp = 6.dp, hoveredElevation: Dp = 8.dp) =
        FloatingActionButtonElevation(defaultElevation)
}

@Composable
fun FloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    elevation: FloatingActionButtonElevation? = null,
    interactionSource: Any? = null,
    content: @Composable () -> Unit
) = ClickableNode("Button", onClick, true, modifier, content)

@Composable
fun ExtendedFloatingActionButton(
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    expanded: Boolean = true,
    shape: Shape = RectangleShape,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    elevation: FloatingActionButtonElevation? = null
) = ClickableNode("Button", onClick, true, modifier) {
    icon()
    if (expanded) text()
}

// ---- surfaces ----

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) = Emit(LayoutNode("Surface"), modifier, content)

@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    interactionSource: Any? = null,
    content: @Composable () -> Unit
) = ClickableNode("Surface", onClick, enabled, modifier, content)

object CardDefaults {
    @Composable
    fun cardColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified) = CardColors(containerColor, contentColor)

    @Composable
    fun cardElevation(defaultElevation: Dp = 0.dp, pressedElevation: Dp = 0.dp) = CardElevation(defaultElevation)
}

@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    colors: CardColors? = null,
    elevation: CardElevation? = null,
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit
) = Emit(LayoutNode("Card"), modifier) { ColumnScopeInstance.content() }

@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    colors: CardColors? = null,
    elevation: CardElevation? = null,
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit
) = ClickableNode("Card", onClick, enabled, modifier) { ColumnScopeInstance.content() }

/**
 * The body is empty, so no node is emitted, unlike Compose, which lays out a line of the given
 * thickness.
 */
@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color.Unspecified) {}

object ProgressIndicatorDefaults {
    val circularColor: Color @Composable get() = MaterialTheme.colorScheme.primary
}

@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    strokeWidth: Dp = 4.dp,
    trackColor: Color = Color.Unspecified
) = EmitText("Progress", null, modifier)

/**
 * The lambda is read once during composition and truncated to a whole percent, so 0.456 shows as
 * "45%".
 */
@Composable
fun CircularProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    strokeWidth: Dp = 4.dp,
    trackColor: Color = Color.Unspecified
) = EmitText("Progress", "${(progress() * 100).toInt()}%", modifier)

// ---- scaffold and bars ----

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    content: @Composable (PaddingValues) -> Unit
) = Emit(LayoutNode("Scaffold"), modifier) {
    topBar()
    // The content always gets zero padding, unlike Compose, which passes the space the bars take.
    content(PaddingValues(0.dp))
    floatingActionButton()
    bottomBar()
    snackbarHost()
}

object TopAppBarDefaults {
    @Composable
    fun topAppBarColors(
        containerColor: Color = Color.Unspecified,
        scrolledContainerColor: Color = Color.Unspecified,
        navigationIconContentColor: Color = Color.Unspecified,
        titleContentColor: Color = Color.Unspecified,
        actionIconContentColor: Color = Color.Unspecified
    ) = TopAppBarColors(containerColor, titleContentColor)
}

@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    colors: TopAppBarColors? = null
) = Emit(LayoutNode("TopAppBar"), modifier) {
    navigationIcon()
    title()
    z.V_2.a.actions()
}

object NavigationBarItemDefaults {
    @Composable
    fun colors(
        selectedIconColor: Color = Color.Unspecified,
        selectedTextColor: Color = Color.Unspecified,
        indicatorColor: Color = Color.Unspecified,
        unselectedIconColor: Color = Color.Unspecified,
        unselectedTextColor: Color = Color.Unspecified
    ) = NavigationBarItemColors(selectedIconColor, selectedTextColor)
}

@Composable
fun RowScope.NavigationBarItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    alwaysShowLabel: Boolean = true,
    colors: NavigationBarItemColors? = null
) = Emit(LayoutNode("Tab").also { it.onClick = onClick; it.enabled = enabled; it.checked = selected }, modifier) {
    icon()
    // alwaysShowLabel is ignored, so any label is shown even when the item is not selected, unlike
    // Compose, which then shows it only on the selected item.
    label?.invoke()
}

// ---- snackbars ----

enum class SnackbarDuration { Short, Long, Indefinite }

enum class SnackbarResult { Dismissed, ActionPerformed }

class SnackbarData(val message: String, val actionLabel: String?, private val host: SnackbarHostState) {
    fun dismiss() = host.finish(this, SnackbarResult.Dismissed)
    fun performAction() = host.finish(this, SnackbarResult.ActionPerformed)
}

/** Shows one message at a time, for its duration or until it is dismissed or acted on. */
class SnackbarHostState : R.r2_2() {
    private val current = mutableStateOf<SnackbarData?>(null)
    private var result: SnackbarResult? = null

    val currentSnackbarData: SnackbarData? get() = current.value

    /** showSnackbar(message) under the name the decompiled callers (R.FieldRepository) give it. */
    suspend fun showMessage(message: String): SnackbarResult = showSnackbar(message)
    suspend fun analyze(message: String): SnackbarResult = showSnackbar(message)

    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        withDismissAction: Boolean = false,
        duration: SnackbarDuration = if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite
    ): SnackbarResult {
        val data = SnackbarData(message, actionLabel, this)
        result = null
        // There is no queue: a new call replaces the shown message at once, and the earlier call's
        // loop sees that current is no longer its data and returns Dismissed. Compose instead
        // makes later callers wait their turn.
        current.value = data
        // withDismissAction is ignored. A Short message polls 40 times at 100 ms before it ends.
        // Indefinite waits until the message is finished or replaced.
        val millis = when (duration) {
            SnackbarDuration.Short -> 4_000L
            SnackbarDuration.Long -> 10_000L
            SnackbarDuration.Indefinite -> Long.MAX_VALUE
        }
        var waited = 0L
        try {
            // The loop ends on a result from finish, on replacement, or on timeout. Because it
            // polls, a dismissal is noticed up to 100 ms late.
            while (result == null && current.value === data && waited < millis) {
                delay(100)
                waited += 100
            }
        } finally {
            // The message is cleared only if it is still this call's own, so a newer one is never
            // cleared. A cancelled call also clears its message.
            if (current.value === data) current.value = null
        }
        // A timeout or replacement leaves result null, which comes back as Dismissed.
        return result ?: SnackbarResult.Dismissed
    }

    internal fun finish(data: SnackbarData, how: SnackbarResult) {
        // A call on data that is no longer shown does nothing, so an old message cannot set the
        // result of the current one.
        if (current.value === data) {
            result = how
            current.value = null
        }
    }
}

@Composable
fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    // With no message shown, nothing is emitted. No dismiss button is ever added.
    val data = hostState.currentSnackbarData ?: return
    Emit(LayoutNode("Snackbar").also { it.text = data.message; it.onDismiss = { data.dismiss() } }, modifier) {
        val label = data.actionLabel
        if (label != null) ClickableNode("Button", { data.performAction() }, true, Modifier) { EmitText("Text", label) }
    }
}

// ---- dialogs and menus ----

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = RectangleShape,
    containerColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    titleContentColor: Color = Color.Unspecified,
    textContentColor: Color = Color.Unspecified,
    tonalElevation: Dp = 0.dp
) = Emit(LayoutNode("Dialog").also { it.onDismiss = onDismissRequest }, modifier) {
    icon?.invoke()
    title?.invoke()
    text?.invoke()
    dismissButton?.invoke()
    confirmButton()
}

@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Nothing is emitted while the menu is closed, so its items are absent from the tree.
    if (expanded) Emit(LayoutNode("Menu").also { it.onDismiss = onDismissRequest }, modifier) { ColumnScopeInstance.content() }
}

@Composable
fun DropdownMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true
) = ClickableNode("MenuItem", onClick, enabled, modifier) {
    leadingIcon?.invoke()
    text()
    trailingIcon?.invoke()
}

/** The box of an exposed dropdown: its anchor (the field) opens and closes the menu. */
typealias ExposedDropdownMenuBoxScope = R.F0_2

@Composable
fun ExposedDropdownMenuBox(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ExposedDropdownMenuBoxScope.() -> Unit
) {
    val scope = R.F0_2(expanded, onExpandedChange)
    Emit(LayoutNode("Box"), modifier) { scope.content() }
}

object ExposedDropdownMenuDefaults {
    /**
     * expanded is ignored, so the icon is the same whether the menu is open or closed, unlike
     * Compose, which turns the arrow.
     */
    @Composable
    fun TrailingIcon(expanded: Boolean, modifier: Modifier = Modifier) =
        EmitText("Icon", null, modifier)
}

// ---- fields and toggles ----

object OutlinedTextFieldDefaults {
    @Composable
    fun colors(
        focusedTextColor: Color = Color.Unspecified,
        unfocusedTextColor: Color = Color.Unspecified,
        focusedContainerColor: Color = Color.Unspecified,
        unfocusedContainerColor: Color = Color.Unspecified,
        cursorColor: Color = Color.Unspecified,
        focusedBorderColor: Color = Color.Unspecified,
        unfocusedBorderColor: Color = Color.Unspecified,
        focusedLabelColor: Color = Color.Unspecified,
        unfocusedLabelColor: Color = Color.Unspecified,
        focusedPlaceholderColor: Color = Color.Unspecified,
        unfocusedPlaceholderColor: Color = Color.Unspecified,
        disabledTextColor: Color = Color.Unspecified,
        disabledBorderColor: Color = Color.Unspecified,
        errorBorderColor: Color = Color.Unspecified
    ) = TextFieldColors(focusedContainerColor, unfocusedContainerColor)
}

/** A field: its value, what a change calls, and its label, placeholder and icons inside it. */
@Composable
fun TextFieldNode(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    supportingText: @Composable (() -> Unit)?
) {
    val node = LayoutNode("TextField")
    // The raw value is kept: visualTransformation, isError, singleLine and the keyboard settings
    // are dropped. A password field therefore holds plain text. Leaving onValueChange unset for
    // readOnly blocks edits.
    node.value = value
    node.enabled = enabled
    if (!readOnly) node.onValueChange = onValueChange
    Emit(node, modifier) {
        label?.invoke()
        // The placeholder is composed only while the value is empty.
        if (value.isEmpty()) placeholder?.invoke()
        leadingIcon?.invoke()
        trailingIcon?.invoke()
        supportingText?.invoke()
    }
}

@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    shape: Shape = RectangleShape,
    colors: TextFieldColors? = null
) = TextFieldNode(value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon, trailingIcon, supportingText)

object RadioButtonDefaults {
    @Composable
    fun colors(selectedColor: Color = Color.Unspecified, unselectedColor: Color = Color.Unspecified, disabledSelectedColor: Color = Color.Unspecified) =
        RadioButtonColors(selectedColor, unselectedColor)
}

@Composable
fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true, colors: RadioButtonColors? = null) =
    Emit(LayoutNode("RadioButton").also { it.checked = selected; it.onClick = onClick; it.enabled = enabled }, modifier)

/**
 * thumbContent is ignored. A tap calls onCheckedChange with the opposite state, so a switch that
 * is off reports true. With a null callback the node has no click.
 */
@Composable
fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, thumbContent: (@Composable () -> Unit)? = null, enabled: Boolean = true, colors: SwitchColors? = null) =
    Emit(LayoutNode("Switch").also { n -> n.checked = checked; n.enabled = enabled; n.onClick = onCheckedChange?.let { { it(!checked) } } }, modifier)

@Composable
fun FilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    shape: Shape = RectangleShape,
    colors: SelectableChipColors? = null
) = Emit(LayoutNode("Chip").also { it.checked = selected; it.onClick = onClick; it.enabled = enabled }, modifier) {
    leadingIcon?.invoke()
    label()
    trailingIcon?.invoke()
}
