package viewmodel

/** Le formulaire d'un médicament (MedicamentViewModel.formState), sous le nom que lit l'ordonnance. */
typealias PrescriptionFormState = app.viewmodel.DashboardState
