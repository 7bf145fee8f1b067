package app.features

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes
import androidx.hilt.navigation.compose.hiltViewModel
import app.splash.LoginScreen
import app.viewmodel.ProfileRepository

/**
 * L'écran de connexion (route "login") sous sa forme compilée : le composer et les drapeaux en
 * dernier. [onNavigate] ouvre le tableau de bord une fois l'utilisateur connecté.
 */
fun HelpScreen(onNavigate: b7.a_2<Unit>, modifier: g0.r_2?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        LoginScreen(onNavigate, hiltViewModel<ProfileRepository>())
    }
    Nodes.call(content, composer, null)
}
