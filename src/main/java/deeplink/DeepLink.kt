package deeplink

/**
 * Lien profond porté par une notification : la route à ouvrir et, pour une conversation, son id.
 */
data class DeepLink(val navigateTo: String, val conversationId: String?)
