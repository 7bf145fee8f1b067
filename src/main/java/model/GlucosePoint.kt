package model

import java.time.LocalDate

/** Une glycémie placée sur la courbe : son jour et sa valeur en mg/dL. */
data class GlucosePoint(val date: LocalDate, val value: Double)
