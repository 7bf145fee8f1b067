package app.features

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes
import app.splash.SplashContent

/**
 * L'écran de démarrage (route "splash") sous sa forme compilée : le composer et les drapeaux en
 * dernier. À la fin de l'animation, [onNavigate] reçoit true pour le tableau de bord (utilisateur
 * qui peut continuer) et false pour l'accueil.
 */
fun LaunchScreen(onNavigate: b7.c_2<Any?, Unit>, canContinue: Boolean, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        SplashContent({ route -> onNavigate(route == "dashboard") }, canContinue)
    }
    Nodes.call(content, composer, null)
}
