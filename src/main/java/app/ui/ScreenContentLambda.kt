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
import graphics.gradientBrush
import screens.BannerSlots
import app.ui.screens.ComposableCache
import app.ui.screens.ComposableLambdaCache
import app.ui.screens.ComposeLambdas
import screens.HeaderSlots
import screens.IconSlots
import app.ui.screens.LambdaHolderFour
import app.ui.screens.LambdaHolderOne
import app.ui.screens.LambdaHolderTwo
import app.ui.screens.LayoutKeys
import app.ui.screens.LocalStyleKeys
import app.ui.screens.OptionLambdas
import screens.PostMessageJob
import app.ui.screens.SectionSlots
import app.ui.screens.StyleKeys3
import theme.AppColorPalette

/**
 * Class for the screen composable lambda functions.
 * [screenIndex] selects the content; [content] is the click action of its buttons.
 */
class ScreenContentLambda(val content: () -> Unit, val screenIndex: Int) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Indices 0 to 28 pick fixed content and every other value, negative ones included, falls
        // back to the LayoutKeys icon button. Several entries render another index, so renumbering
        // one entry breaks the entries that refer to it.
        when (screenIndex) {
            0 -> TextButton(onClick = content, content = AuthRepository.buttonText)
            1 -> IconButton(onClick = content, content = SectionSlots.iconContent)
            2 -> IconButton(onClick = content, content = LocalStyleKeys.iconContent)
            3 -> TextButton(onClick = content, content = LocalStyleKeys.buttonText)
            4 -> IconButton(onClick = content, content = StyleKeys3.navigationIcon)
            // The navigation icon is entry 4 built with the same content, so the bar's icon runs
            // the same click action as this bar.
            5 -> TopAppBar(title = StyleKeys3.title, navigationIcon = { ScreenContentLambda(content, 4)() })
            6 -> TextButton(onClick = content, content = StyleKeys3.buttonText)
            7 -> IconButton(onClick = content, content = LambdaHolderOne.primaryIcon)
            8 -> IconButton(onClick = content, content = LambdaHolderOne.secondaryIcon)
            // Entries 9 and 21 share one layout and differ only in the icon slot and the two
            // string resources.
            9 -> {
                // Gradient header: icon button next to a title and a subtitle
                Box(
                    Modifier.fillMaxWidth(1f)
                        .background(
                            gradientBrush(
                                listOf(
                                    AppColorPalette.gradientStart,
                                    AppColorPalette.gradientMiddle,
                                    AppColorPalette.gradientEnd,
                                )
                            )
                        )
                        .padding(horizontal = 4.dp, vertical = 8.dp)
                ) {
                    // The title and subtitle sit to the right of the icon, centred vertically
                    // against it.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = content, content = HeaderSlots.icon)
                        Column {
                            Text(stringResource(2131689791), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                            // The subtitle keeps the white of the title at 0.8 alpha, so it reads
                            // one step dimmer.
                            Text(stringResource(2131689785), color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp)
                        }
                    }
                }
            }
            // This is entry 9 inside a full-width Surface with a 4 dp shadow, so entry 9 rendered
            // alone has no shadow.
            10 -> Surface(modifier = Modifier.fillMaxWidth(1f), shadowElevation = 4.dp) { ScreenContentLambda(content, 9)() }
            11 -> IconButton(onClick = content, content = LambdaHolderFour.lambdaC)
            // The navigation icon comes from entry 11, and the bar colours come from the same call
            // used by entries 19 and 24.
            12 -> TopAppBar(
                title = LambdaHolderFour.lambdaI,
                navigationIcon = { ScreenContentLambda(content, 11)() },
                colors = com.google.firebase.messaging.t_2.z()
            )
            13 -> IconButton(onClick = content, content = ComposableCache.lambda2)
            // Entry 13 supplies the navigation icon, and this bar keeps the default TopAppBar
            // colours.
            14 -> TopAppBar(title = ComposableCache.lambda1, navigationIcon = { ScreenContentLambda(content, 13)() })
            15 -> IconButton(onClick = content, content = ComposeLambdas.primaryIcon)
            16 -> IconButton(onClick = content, content = ComposeLambdas.secondaryIcon)
            17 -> IconButton(onClick = content, content = IconSlots.iconContent)
            18 -> IconButton(onClick = content, content = OptionLambdas.navigationIcon)
            // The navigation icon comes from entry 18.
            19 -> TopAppBar(
                title = OptionLambdas.title,
                navigationIcon = { ScreenContentLambda(content, 18)() },
                colors = com.google.firebase.messaging.t_2.z()
            )
            20 -> IconButton(onClick = content, content = PostMessageJob.iconContent)
            // This is the same gradient header as entry 9, but with the BannerSlots icon and its
            // own strings.
            21 -> {
                // Gradient header: icon button next to a title and a subtitle
                Box(
                    Modifier.fillMaxWidth(1f)
                        .background(
                            gradientBrush(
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
                        IconButton(onClick = content, content = BannerSlots.icon)
                        Column {
                            Text(stringResource(2131690022), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                            Text(stringResource(2131690021), color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp)
                        }
                    }
                }
            }
            // This is entry 21 inside a shadowed full-width Surface, the same pairing as entries 9
            // and 10.
            22 -> Surface(modifier = Modifier.fillMaxWidth(1f), shadowElevation = 4.dp) { ScreenContentLambda(content, 21)() }
            23 -> IconButton(onClick = content, content = LambdaHolderTwo.navigationIcon)
            // The navigation icon comes from entry 23.
            24 -> TopAppBar(
                title = LambdaHolderTwo.title,
                navigationIcon = { ScreenContentLambda(content, 23)() },
                colors = com.google.firebase.messaging.t_2.z()
            )
            25 -> TextButton(onClick = content, content = ComposableLambdaCache.primaryButtonText)
            26 -> IconButton(onClick = content, content = ComposableLambdaCache.primaryIcon)
            27 -> IconButton(onClick = content, content = ComposableLambdaCache.secondaryIcon)
            28 -> TextButton(onClick = content, content = ComposableLambdaCache.secondaryButtonText)
            else -> IconButton(onClick = content, content = LayoutKeys.iconContent)
        }
    }
}
