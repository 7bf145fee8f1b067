/*
 * Holds one chat session's identity, title, timestamps, message count and latest preview.
 */
package app.sync

data class ChatSession(
    @JvmField val id: String,
    val title: String,
    val createdAt: Long,
    val lastMessageAt: Long,
    val messageCount: Int,
    val lastPreview: String,
)
