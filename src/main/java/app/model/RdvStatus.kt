package app.model

/** Les statuts d'une demande (RdvRequest.status) que lisent les cartes. */
object RdvStatus {
    const val PENDING = "PENDING"
}
