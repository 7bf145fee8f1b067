package screens

/** Un formulaire qu'on envoie (CaseFunction 9). */
interface FormState {
    fun submit()
}

/** Une saisie qu'on valide (CaseFunction 11). */
interface InputState {
    fun submit()
}

/** CaseFunction 10 names the doctors' list view model (its position, then the sort by distance) LocationViewModel. */
typealias LocationViewModel = app.viewmodel.PatientListViewModel
