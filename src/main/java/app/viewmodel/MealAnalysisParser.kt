/*
 * parse runs the whole reply through FIELD, keys every value by its normalized key, and then reads
 * the numbers with NUMBER. Any exception inside, including the one for a blank reply, comes back
 * as a failed Result instead of being thrown.
 */
package app.viewmodel

/**
 * Lit un repas dans la réponse de l'assistant : les lignes « clé : valeur » (Nom, Calories,
 * Glucides, IG, Protéines, Lipides, Fibres, Sucres) ; le texte entier en est la description.
 */
class MealAnalysisParser {

    fun parse(text: String): Result<MealAnalysis> = runCatching {
        require(text.isNotBlank()) { "Réponse vide" }
        // Keys are lowercased and stripped of accents, so « Protéines » becomes proteines. If a
        // key appears twice, the last line wins.
        val fields = FIELD.findAll(text).associate { normalize(it.groupValues[1]) to it.groupValues[2].trim() }
        // Tries the keys in order and takes the first value that holds a number: « 45,5 g » gives
        // 45.5. If no key matches, the result is 0.0.
        fun number(vararg keys: String): Double =
            keys.firstNotNullOfOrNull { key -> fields[key]?.let { NUMBER.find(it)?.value?.replace(',', '.')?.toDoubleOrNull() } } ?: 0.0
        val carbs = number("glucides", "carbs")
        val gi = number("ig", "index glycemique").toInt()
        // A missing or zero glycemic load is computed from carbs and gi instead.
        MealAnalysis(
            nomRepas = fields["nom"] ?: fields["repas"] ?: "Repas photographie",
            description = text.trim(),
            carbGrams = carbs,
            gi = gi,
            glycemicLoad = number("charge glycemique").toInt().takeIf { it > 0 } ?: ConfirmationController.glycemicLoad(carbs, gi),
            proteins = number("proteines"),
            fat = number("lipides"),
            calories = number("calories"),
            fibres = number("fibres"),
            sucres = number("sucres")
        )
    }

    private fun normalize(key: String) = java.text.Normalizer.normalize(key.trim().lowercase(), java.text.Normalizer.Form.NFD)
        .replace(Regex("\\p{M}"), "")

    private companion object {
        val FIELD = Regex("""^\s*[-*]?\s*([^:\n]+?)\s*:\s*(.+)$""", RegexOption.MULTILINE)
        val NUMBER = Regex("""\d+(?:[.,]\d+)?""")
    }
}
