package app.sync

/**
 * Unité d'affichage de la glycémie (préférence « glucose_unit ») ; les valeurs sont stockées en
 * mg/dL.
 */
enum class GlucoseUnit {
    MG_DL,
    MMOL_L;

    val label: String get() = if (this == MG_DL) "mg/dL" else "mmol/L"

    /** Une glycémie stockée en mg/dL [mgDl], écrite dans cette unité. */
    fun format(mgDl: Double): String = if (this == MG_DL) "%.0f".format(mgDl) else "%.1f".format(mgDl / 18.0)
}
