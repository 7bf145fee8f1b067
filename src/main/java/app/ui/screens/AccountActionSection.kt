package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes

/** La section à action des paramètres (un appui lance [onAccountAction]) : SettingsCardContent sous sa forme à rappel. */
@Composable
fun LazyItemScope.AccountActionSection(cardColor: Color, primaryTextColor: Color, secondaryTextColor: Color, onAccountAction: () -> Unit) {
    Nodes.call(SettingsCardContent(cardColor, primaryTextColor, secondaryTextColor, onAccountAction), currentComposer, this)
}
