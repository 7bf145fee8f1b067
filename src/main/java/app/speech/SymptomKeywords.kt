package app.speech

import java.text.Normalizer

/**
 * Mots des symptômes que l'assistant repère dans un message : urgents (appel des secours) ou à
 * surveiller. Les mots sont écrits comme normalize les rend : en minuscules, sans accents.
 */
object SymptomKeywords {
    val urgentKeywords = listOf(
        "perte de connaissance", "evanoui", "inconscient", "convulsion", "coma", "malaise",
        "douleur thoracique", "douleur a la poitrine", "du mal a respirer", "difficulte a respirer",
        "confusion", "confus", "vomi", "acidocetose", "hypoglycemie severe"
    )

    val warningKeywords = listOf(
        "vertige", "tremble", "tremblement", "sueur", "transpire", "fatigue", "soif", "mal de tete",
        "maux de tete", "vision floue", "nausee", "palpitation", "urine souvent", "faim"
    )

    /** Le texte en minuscules, sans accents, ses espaces réduits à un seul. */
    fun normalize(text: String): String =
        Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD)
            .replace(Regex("\\p{Mn}+"), "")
            .replace(Regex("\\s+"), " ")
            .trim()
}
