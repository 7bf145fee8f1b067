package app.ui.screens

/** Les contenus fixes de la prédiction (PredictionContent). */
object PredictionLambdas {
    /** Le contenu de la barre de confiance d'une heure : rien par-dessus sa couleur. */
    @JvmField val stopIndicator: (Any?, Any?) -> Unit = { _, _ -> }
}
