package com.branerex.data.entity

/** How often a medication is taken. */
enum class FrequencePrise(val displayName: String) {
    UNE_FOIS_PAR_JOUR("1 fois par jour"),
    DEUX_FOIS_PAR_JOUR("2 fois par jour"),
    TROIS_FOIS_PAR_JOUR("3 fois par jour"),
    HEBDOMADAIRE("1 fois par semaine"),
    AU_BESOIN("Au besoin")
}
