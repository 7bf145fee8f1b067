package app.sync

/** Les modèles que certains appelants importent d'app.sync : ceux d'app.model. */
typealias ChatMessage = app.model.ChatMessage
typealias UserProfile = app.model.UserProfile
typealias RdvRequest = app.model.RdvRequest
typealias UserRole = app.model.UserRole

/** Les médecins d'un patient (SharedDataFlowProducer, SharedPatientsLoader) sont des profils. */
typealias doctor = app.model.UserProfile

/** L'utilisateur connecté de Firebase Auth, sous le nom que lit SharedDataFlowProducer ; son info est N4.AccountInfo. */
typealias PatientSelectionImpl = N4.g_2
