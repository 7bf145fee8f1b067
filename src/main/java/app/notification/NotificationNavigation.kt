package app.notification

import deeplink.DeepLinkBus

/** La cible d'une notification ouverte : le lien profond que MainActivity publie. */
typealias NotificationTarget = deeplink.DeepLink

/** Le lien profond d'une notification, tant qu'aucun écran ne l'a ouvert. */
object NotificationNavigation {
    /** Oublie le dernier lien publié, pour qu'il ne soit pas rouvert. */
    fun clear() {
        DeepLinkBus.events.resetReplayCache()
    }
}
