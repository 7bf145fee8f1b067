package deeplink

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Prépare le bus avant que MainActivity publie le lien de son intent : un lien resté d'une
 * activité précédente n'est pas rejoué.
 */
object DeepLinkSetup {
    fun init() {
        DeepLinkBus.events = MutableSharedFlow(replay = 1)
    }
}
