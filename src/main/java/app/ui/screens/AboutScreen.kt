package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * L'écran d'accueil (route "onboarding") sous sa forme compilée : le composer et les drapeaux en
 * dernier. [onNavigate] mène à la connexion.
 */
fun AboutScreen(onNavigate: b7.a_2<Unit>, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { OnboardingContent(onNavigate) }
    Nodes.call(content, composer, null)
}

@Composable
private fun OnboardingContent(onNavigate: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Bienvenue sur RenraLin",
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Text(text = "Diabétologie Intelligente", textAlign = TextAlign.Center)
        Spacer(Modifier.height(32.dp))
        Button(onClick = onNavigate, modifier = Modifier.fillMaxWidth()) {
            Text("Commencer")
        }
    }
}
