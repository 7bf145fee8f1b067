package app.navigation

import androidx.navigation.NavController

/**
 * Le retour des écrans de conversation et d'appel : NavigationAction (ses kinds 12 et 15
 * dépilent), sous le nom que lui donne ScreenComposer.
 */
@Suppress("UNCHECKED_CAST")
internal fun FlowAction(navController: NavController, kind: Int): () -> Unit =
    NavigationAction(navController as X1.D_2, kind) as () -> Unit
