// Stand-in for Jetpack Navigation's Compose part: NavHost shows the destination on top of the
// controller's back stack; composable() declares a destination.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

typealias NavGraphBuilder = X1.B_2

fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<Any> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) = addDestination(route, arguments, content)

@Composable
fun rememberNavController(): NavHostController = remember { NavHostController() }

private object HostScope : AnimatedContentScope

@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit
) {
    val graph = remember(builder) { NavGraphBuilder().apply(builder).destinations.toList() }
    navController.setGraph(graph, startDestination)
    // Back pops the back stack while it holds more than the start destination.
    (LocalContext.current as? b.m_2)?.backHandler = { navController.popBackStack() }
    val entry = navController.currentBackStackEntry ?: return
    val composer = currentComposer
    if (entry.parentOwner == null) entry.parentOwner = LocalViewModelStoreOwner.current
    composer.startMovableGroup(0x4e41, entry)
    // The destination's view models are the entry's (hiltViewModel() inside it sees the route's arguments).
    CompositionLocalProvider(LocalViewModelStoreOwner provides entry) {
        Nodes.call4(entry.graphDestination.content, currentComposer, HostScope, entry)
    }
    composer.endMovableGroup()
}
