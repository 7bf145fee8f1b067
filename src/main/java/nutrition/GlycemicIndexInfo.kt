package nutrition

/** Le niveau d'index glycémique d'un aliment ("bas", "moyen", "eleve") et le conseil qui l'accompagne. */
data class GlycemicIndexInfo(val level: String, val advice: String)
