package models

import com.google.firebase.Timestamp

/** Une conversation de la messagerie. */
typealias Conversation = app.model.PatientConversation

/** Une notification envoyée : [recipient] et les [channels] (push, email...) par lesquels elle est partie. */
data class NotificationLog(
    val title: String,
    val sentAt: Timestamp,
    val recipient: String = "",
    val channels: List<String> = emptyList(),
    val read: Boolean = false,
)
