package deeplink

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Porte les liens profonds publiés par MainActivity jusqu'à l'écran qui les ouvre. Le dernier lien
 * reste en mémoire jusqu'à ce qu'un écran le consomme (resetReplayCache).
 */
object DeepLinkBus {
    var events = MutableSharedFlow<DeepLink>(replay = 1)
}
