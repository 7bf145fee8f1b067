package com.branerex.data.entity

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period

/**
 * A patient, one row of `patients`. Measurements (poids in kg, taille in cm, tour de taille in cm,
 * masse grasse in %) are optional.
 */
data class PatientEntity(
    val id: Long = 0,
    val nom: String,
    val prenom: String,
    val dateNaissance: LocalDate,
    val sexe: Sexe,
    val telephone: String = "",
    val email: String = "",
    val adresse: String = "",
    val typeDiabete: TypeDiabete,
    val dateDiagnostic: LocalDate? = null,
    val notes: String = "",
    val poids: Double? = null,
    val taille: Double? = null,
    val tourDeTaille: Double? = null,
    val masseGrasse: Double? = null,
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val updatedAt: LocalDateTime = LocalDateTime.now(),
    val lastModified: Long = System.currentTimeMillis()
) {
    val nomComplet: String
        get() = "$prenom $nom"

    /** First letters of prénom and nom, upper case: "Awa Diallo" gives "AD". */
    val initiales: String
        get() = "${prenom.take(1)}${nom.take(1)}".uppercase()

    /** Age in whole years today. */
    val age: Int
        get() = Period.between(dateNaissance, LocalDate.now()).years
}
