package app.sync

/** Les modèles que certains appelants importent d'app.sync : ceux d'app.model. */
typealias ChatMessage = app.model.ChatMessage
typealias UserProfile = app.model.UserProfile
typealias RdvRequest = app.model.RdvRequest
typealias UserRole = app.model.UserRole
