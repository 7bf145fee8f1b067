package app.model

import java.util.UUID

/**
 * Un message de la discussion avec l'assistant ROLLY : texte (markdown), auteur (utilisateur ou
 * assistant) et heure d'envoi. isLoading marque la bulle d'attente pendant que la réponse arrive.
 */
data class ChatMessage(
    val content: String,
    val isUser: Boolean,
    val id: String = UUID.randomUUID().toString(),
    val timestamp: Long = System.currentTimeMillis(),
    val isLoading: Boolean = false,
)
