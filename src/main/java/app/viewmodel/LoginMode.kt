package app.viewmodel

/** Connexion par e-mail et mot de passe, ou par numéro de téléphone et code SMS. */
enum class LoginMode { EMAIL, PHONE }
