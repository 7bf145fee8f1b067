package viewmodel

// Les états et view models des contenus de app.ui.screens.ComposeLambda, sous les noms qu'il lit.

/** La fiche d'un patient (cas 1). */
typealias PatientUiState = app.viewmodel.PatientDetailUiState

typealias SelectionViewModel = app.viewmodel.SelectionViewModel

/** Un champ à choix : la valeur choisie (vide : aucune). */
data class FieldState(val value: String = "")

/** Un choix d'une liste : son libellé et sa valeur. */
data class SelectOption(val label: String, val value: Any? = null) {
    override fun toString() = label
}

/** Un formulaire envoyé par un lanceur d'activité : [enabled] tant qu'il peut l'être, [highlighted] une fois prêt. */
data class FormUiState(val enabled: Boolean = true, val highlighted: Boolean = false)

/** Le view model d'un formulaire envoyé par un lanceur, et celui d'une liste. */
typealias FormViewModel = androidx.lifecycle.ViewModel
typealias ListViewModel = androidx.lifecycle.ViewModel
