package app.ui.actions

import app.viewmodel.ContactRepository

/** Bouton d'enregistrement de la fiche patient ([kind] 5) : enregistre le formulaire ; [state] dit si l'envoi est en cours. */
class RepositoryAction(private val kind: Int, private val repository: ContactRepository, private val state: U.X_2<*>) : () -> Unit {
    override fun invoke() = repository.savePatient()
}
