package deeplink

/**
 * Lien profond porté par une notification : la route à ouvrir et, pour une conversation, son id.
 */
data class DeepLink(val navigateTo: String, val conversationId: String?) {
    /** La route à ouvrir, sous le nom que lit la navigation des notifications. */
    val type: String get() = navigateTo
}
