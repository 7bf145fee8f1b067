package app.sync

/** Un élément de liste confirmé : son identifiant et son libellé (la clé de liste les joint). */
data class ConfirmationItem(
    val id: Long,
    val label: String
)
