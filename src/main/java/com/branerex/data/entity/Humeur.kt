package com.branerex.data.entity

/** The mood of a journal day. */
enum class Humeur(val emoji: String, val label: String) {
    TRES_BIEN("😄", "Très bien"),
    BIEN("🙂", "Bien"),
    NEUTRE("😐", "Neutre"),
    MAL("🙁", "Mal"),
    TRES_MAL("😣", "Très mal")
}
