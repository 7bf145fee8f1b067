/*
 * Immutable value that pairs a calendar date with an average and a count.
 */
package app.sync

import java.time.LocalDate

data class DailyGlucoseAverage(
    val date: LocalDate,
    val average: Double,
    val count: Int
)
