/*
 * Runs as a coroutine body that passes every emission of NavigationEvents.events to a
 * StateFlowCollector bound to the NavController. collect suspends the caller until the flow
 * completes or the coroutine is cancelled.
 */
package app.navigation

import androidx.navigation.NavController
import app.renralin.actions.StateFlowCollector
import app.events.NavigationEvents
import kotlinx.coroutines.CoroutineScope

/** Collecte [NavigationEvents.events] et les transmet au NavController. */
internal class FlowCollectingCoroutine(
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val flow = NavigationEvents.events
        val collector = StateFlowCollector(navController, 4)
        flow.collect(collector)
    }
}
