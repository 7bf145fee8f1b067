package state

/** La dernière glycémie du patient (null sans lecture) et le libellé de son état, pour la carte glycémie. */
data class GlucoseOverview(val currentGlucose: Double?, val statusLabel: String)
