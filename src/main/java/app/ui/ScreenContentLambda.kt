/*
 * Builds one of several small top-of-screen UI pieces, chosen by an integer index: text buttons,
 * icon buttons, top app bars and gradient headers, where every button runs the same click
 * callback. The class is itself a composable function value, so an instance can fill any
 * `@Composable () -> Unit` slot, and its invoke picks the branch. Composite branches get their
 * parts by making a new instance with the same callback and another index and invoking it, so bars
 * and headers reuse the button branches. The two private helpers at the end turn each branch's
 * key-table lambda into the slot type its component takes.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.node.Nodes
import app.ui.screens.ComposableCache
import app.ui.screens.ComposableLambdaCache
import app.ui.screens.ComposeLambdas
import app.ui.screens.LambdaHolderFour
import app.ui.screens.LambdaHolderOne
import app.ui.screens.LambdaHolderTwo
import app.ui.screens.LayoutKeys
import app.ui.screens.LocalStyleKeys
import app.ui.screens.OptionLambdas
import app.ui.screens.ScreenContent2
import app.ui.screens.StyleKeys3
import app.ui.screens.ThemeColorKeys
import theme.AppColorPalette

/**
 * Class for the screen composable lambda functions.
 * [screenIndex] selects the content; [content] is the click action of its buttons.
 */
class ScreenContentLambda(val content: () -> Unit, val screenIndex: Int) : @Composable () -> Unit {

    /**
     * The opt-in covers the TopAppBar calls in branches 5, 12, 14, 19 and 24, which use an
     * experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Indexes 0 to 28 each have their own branch; any other value, including a negative one,
        // falls to else and draws an icon button with LayoutKeys.layoutKeyA.
        when (screenIndex) {
            // TextButton content runs in a RowScope, so text buttons go through rowSlot, while
            // IconButton takes a plain composable and goes through slot.
            0 -> TextButton(onClick = content, content = rowSlot(ThemeColorKeys.keyB))
            1 -> IconButton(onClick = content, content = slot(ScreenContent2.returnIcon))
            2 -> IconButton(onClick = content, content = slot(LocalStyleKeys.keyUpperE))
            3 -> TextButton(onClick = content, content = rowSlot(LocalStyleKeys.keyUpperK))
            4 -> IconButton(onClick = content, content = slot(StyleKeys3.styleKeyB))
            // The navigation icon is branch 4's icon button, rebuilt with the same callback, so
            // tapping it runs content; the title has no click handler of its own.
            5 -> TopAppBar(title = slot(StyleKeys3.styleKeyZ), navigationIcon = { ScreenContentLambda(content, 4)() })
            6 -> TextButton(onClick = content, content = rowSlot(StyleKeys3.styleKeyN))
            7 -> IconButton(onClick = content, content = slot(LambdaHolderOne.lambdaC))
            8 -> IconButton(onClick = content, content = slot(LambdaHolderOne.lambdaB))
            9 -> {
                // Gradient header: icon button next to a title and a subtitle
                Box(
                    Modifier.fillMaxWidth(1f)
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    AppColorPalette.gradientStart,
                                    AppColorPalette.gradientMiddle,
                                    AppColorPalette.gradientEnd,
                                )
                            )
                        )
                        .padding(horizontal = 4.dp, vertical = 8.dp)
                ) {
                    // CenterVertically keeps the icon button and the two-line title column on one
                    // midline.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = content, content = slot(ScreenContent2.returnIcon))
                        Column {
                            // Title and subtitle come from string resources by numeric id; the
                            // subtitle is white at 0.8 alpha and 12 sp, so it reads weaker than
                            // the bold 20 sp title.
                            Text(stringResource(2131689791), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                            Text(stringResource(2131689785), color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp)
                        }
                    }
                }
            }
            // Wraps header 9 in a full-width Surface with 4 dp shadow elevation, so the gradient
            // header casts a shadow; branch 22 does the same for header 21.
            10 -> Surface(modifier = Modifier.fillMaxWidth(1f), shadowElevation = 4.dp) { ScreenContentLambda(content, 9)() }
            11 -> IconButton(onClick = content, content = slot(LambdaHolderFour.lambdaC))
            // Branches 12, 19 and 24 pass a colors value made from the current composer, while 5
            // and 14 keep the bar's default colors.
            12 -> TopAppBar(
                title = slot(LambdaHolderFour.lambdaI),
                navigationIcon = { ScreenContentLambda(content, 11)() },
                colors = com.google.firebase.messaging.t_2.z(currentComposer)
            )
            13 -> IconButton(onClick = content, content = slot(ComposableCache.lambda2))
            // Same chain as branch 5: the title is ComposableCache.lambda1 and the navigation icon
            // is branch 13 invoked with the same callback.
            14 -> TopAppBar(title = slot(ComposableCache.lambda1), navigationIcon = { ScreenContentLambda(content, 13)() })
            // Indexes 1, 15, 17 and 20 all draw the same icon button with
            // ScreenContent2.returnIcon, as do headers 9 and 21; branch 16 uses backButtonIcon
            // instead.
            15 -> IconButton(onClick = content, content = slot(ScreenContent2.returnIcon))
            16 -> IconButton(onClick = content, content = slot(ScreenContent2.backButtonIcon))
            17 -> IconButton(onClick = content, content = slot(ScreenContent2.returnIcon))
            18 -> IconButton(onClick = content, content = slot(OptionLambdas.lambda2))
            19 -> TopAppBar(
                title = slot(OptionLambdas.lambda6),
                navigationIcon = { ScreenContentLambda(content, 18)() },
                colors = com.google.firebase.messaging.t_2.z(currentComposer)
            )
            20 -> IconButton(onClick = content, content = slot(ScreenContent2.returnIcon))
            // Same layout as branch 9, differing only in the two string resource ids, so a change
            // to the header style has to be made in both branches.
            21 -> {
                // Gradient header: icon button next to a title and a subtitle
                Box(
                    Modifier.fillMaxWidth(1f)
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    AppColorPalette.gradientStart,
                                    AppColorPalette.gradientMiddle,
                                    AppColorPalette.gradientEnd,
                                )
                            )
                        )
                        .padding(horizontal = 4.dp, vertical = 8.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = content, content = slot(ScreenContent2.returnIcon))
                        Column {
                            Text(stringResource(2131690022), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                            Text(stringResource(2131690021), color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp)
                        }
                    }
                }
            }
            // Trace for index 22: a Surface wraps a new instance with index 21, whose row holds a
            // returnIcon button; that button still calls the content given to the outer instance.
            22 -> Surface(modifier = Modifier.fillMaxWidth(1f), shadowElevation = 4.dp) { ScreenContentLambda(content, 21)() }
            23 -> IconButton(onClick = content, content = slot(LambdaHolderTwo.lambdaA))
            24 -> TopAppBar(
                title = slot(LambdaHolderTwo.lambdaG),
                navigationIcon = { ScreenContentLambda(content, 23)() },
                colors = com.google.firebase.messaging.t_2.z(currentComposer)
            )
            // Branches 25 to 28 all take their content from ComposableLambdaCache: 25 and 28 are
            // text buttons through rowSlot, and 26 and 27 are icon buttons through slot.
            25 -> TextButton(onClick = content, content = rowSlot(ComposableLambdaCache.cachedLambda2))
            26 -> IconButton(onClick = content, content = slot(ComposableLambdaCache.cachedLambda25))
            27 -> IconButton(onClick = content, content = slot(ComposableLambdaCache.cachedLambda27))
            28 -> TextButton(onClick = content, content = rowSlot(ComposableLambdaCache.cachedLambda22))
            else -> IconButton(onClick = content, content = slot(LayoutKeys.layoutKeyA))
        }
    }
}

/** A key table's composable lambda as slot content: Nodes.call hands it the composer. */
private fun slot(lambda: Any?): @Composable () -> Unit = { Nodes.call(lambda, currentComposer, null) }

/** The same for a button's content, with its row scope. */
private fun rowSlot(lambda: Any?): @Composable RowScope.() -> Unit = { Nodes.call(lambda, currentComposer, this) }
