package app.model

import com.google.firebase.auth.FirebaseUser

/** Le compte connecté (patient ou medecin) : l'utilisateur Firebase Auth. */
typealias Medecin = FirebaseUser
