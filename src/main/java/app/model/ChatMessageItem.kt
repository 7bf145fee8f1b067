package app.model

import com.google.firebase.Timestamp

/**
 * Un message d'une conversation patient-médecin, document de conversations/{id}/messages.
 * La pièce jointe (fichier envoyé) reste vide quand il n'y en a pas.
 */
data class ChatMessageItem(
    val id: String,
    val envoyeurId: String,
    val envoyeurNom: String,
    val contenu: String,
    val timestamp: Timestamp,
    val lu: Boolean,
    val estIA: Boolean,
    val attachmentUrl: String,
    val attachmentName: String,
    val attachmentType: String,
) {
    /** Le texte affiché dans la bulle. */
    val text: String get() = contenu

    /** L'uid de l'envoyeur, comparé à l'utilisateur connecté pour placer la bulle. */
    val senderId: String get() = envoyeurId

    /** Le lien et le nom du fichier joint. */
    val url: String get() = attachmentUrl
    val fileName: String get() = attachmentName
}
