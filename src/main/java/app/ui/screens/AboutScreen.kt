/*
 * Shows the onboarding screen: a full-screen padded column with a weighted pager area, a 32dp gap
 * and a full-width "Commencer" button. AboutScreen takes the composer and change flags as explicit
 * parameters and hands Nodes.call a composable lambda that renders OnboardingContent. The pages
 * list is a private top-level value, so it is created once and shared by every composition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp

/**
 * L'écran d'accueil (route "onboarding") sous sa forme compilée : le composer et les drapeaux en
 * dernier. [onNavigate] mène à la connexion.
 */
fun AboutScreen(onNavigate: b7.a_2<Unit>, composer: Composer, changed: Int) {
    // onNavigate reaches the button unchanged, so the caller alone decides where a tap leads.
    val content: @Composable () -> Unit = { OnboardingContent(onNavigate) }
    Nodes.call(content, composer, null)
}

/** Les pages de l'accueil (OnboardingPage), montrées par le rendu de page du pager : PagerPageLambda, variante 1. */
private val pages = listOf(
    OnboardingPage("\uD83E\uDE78", "Bienvenue sur RenraLin", "Diabétologie Intelligente", emptyList(), Color(0xFF6C63FF))
)

@Composable
private fun OnboardingContent(onNavigate: () -> Unit) {
    // The Box has weight 1f, so it takes all the height left after the spacer and the button. This
    // pins the button to the bottom padding, and the vertical centering only takes effect if that
    // weight is removed.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A new PagerPageLambda is created and invoked in place on each recomposition of this
        // column. It is passed the current composer rather than a separate one.
        Box(Modifier.weight(1f)) { app.ui.PagerPageLambda(1, pages)(null, 0, currentComposer, 0) }
        Spacer(Modifier.height(32.dp))
        Button(onClick = onNavigate, modifier = Modifier.fillMaxWidth()) {
            Text("Commencer")
        }
    }
}
