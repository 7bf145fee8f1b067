package app.data

/** Les modèles que certains écrans importent d'app.data : un partage avec un médecin et un profil. */
typealias ConfirmationItem = app.sync.DataShare
typealias UserProfile = app.model.UserProfile
