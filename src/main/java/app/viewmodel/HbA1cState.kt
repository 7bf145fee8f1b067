package app.viewmodel

import com.branerex.data.entity.ContexteGlucose
import com.branerex.data.entity.GlucoseStatistics
import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.PatientEntity

/** The glucose screen's state; GlucoseViewModel names it GlucoseUiState. */
typealias GlucoseUiState = HbA1cState

/** The screen's chips: readings, HbA1c values, follow-up. */
enum class MeasurementType { GLYCEMIE, HBA1C, SUIVI }

/** GlucoseViewModel names the chips' type GlucoseFilter. */
typealias GlucoseFilter = MeasurementType

/**
 * État de l'écran glycémie / HbA1c. The first twenty values are positional (GlucoseViewModel builds
 * it so, the Java export job copies it so); the ones after them have defaults.
 */
data class HbA1cState(
    @JvmField val patient: PatientEntity?,
    @JvmField val glucoseHistory: List<LectureGlucoseEntity>,
    @JvmField val statistics: GlucoseStatistics,
    @JvmField val input: String,
    @JvmField val contexte: ContexteGlucose,
    @JvmField val isLoading: Boolean,
    @JvmField val saved: Boolean,
    @JvmField val isAnalyzing: Boolean,
    @JvmField val error: String?,
    @JvmField val selectedFilter: GlucoseFilter,
    @JvmField val hba1cHistory: List<HbA1cEntity>,
    @JvmField val rollyAnalysis: String?,
    @JvmField val currentValue: Double?,
    @JvmField val hbA1cInput: String,
    @JvmField val hbA1cNote: String,
    @JvmField val showHbA1cDialog: Boolean,
    @JvmField val historicalPoints: List<HbA1cEntity>,
    @JvmField val statusMessage: String?,
    @JvmField val hbA1cSaved: Boolean,
    @JvmField val exportData: String?,
    @JvmField val analysisPrompt: String = "",
    @JvmField val lastMessage: String = "",
    @JvmField val canComputeHbA1c: Boolean = false,
    @JvmField val autoAnalysisDone: Boolean = false,
    @JvmField val isChartView: Boolean = false,
    /** La lecture reprise par « Modifier » : l'enregistrement la met à jour (même id, même date). */
    @JvmField val editing: LectureGlucoseEntity? = null
) {
    /** The chip the screen shows. */
    val measurementType: GlucoseFilter get() = selectedFilter

    /** The readings under the name the lists of the glucose and HbA1c screens read. */
    val entries: List<LectureGlucoseEntity> get() = glucoseHistory

    /** The HbA1c values under the name the HbA1c list reads. */
    val history: List<HbA1cEntity> get() = hba1cHistory

    /** La dernière lecture (0.0 sans lecture), en mg/dL comme elles sont stockées. */
    val lastValue: Double get() = glucoseHistory.maxByOrNull { it.dateHeure }?.valeur ?: 0.0
    val unit: app.sync.GlucoseUnit get() = app.sync.GlucoseUnit.MG_DL

    /** The HbA1c form's value and laboratory under the names its fields read. */
    val hba1cValue: String get() = hbA1cInput
    val hba1cLab: String get() = hbA1cNote

    companion object {
        /**
         * The form the Java job files copy the state with: the twenty positional values, and a mask
         * whose bit i keeps the current value i.
         */
        @JvmStatic
        fun `copy$default`(
            s: HbA1cState, patient: PatientEntity?, glucoseHistory: List<LectureGlucoseEntity>?,
            statistics: GlucoseStatistics?, input: String?, contexte: ContexteGlucose?, isLoading: Boolean,
            saved: Boolean, isAnalyzing: Boolean, error: String?, selectedFilter: GlucoseFilter?,
            hba1cHistory: List<HbA1cEntity>?, rollyAnalysis: String?, currentValue: Double?, hbA1cInput: String?,
            hbA1cNote: String?, showHbA1cDialog: Boolean, historicalPoints: List<HbA1cEntity>?,
            statusMessage: String?, hbA1cSaved: Boolean, exportData: String?, mask: Int
        ): HbA1cState {
            fun keep(i: Int) = mask and (1 shl i) != 0
            return s.copy(
                patient = if (keep(0)) s.patient else patient,
                glucoseHistory = if (keep(1)) s.glucoseHistory else glucoseHistory!!,
                statistics = if (keep(2)) s.statistics else statistics!!,
                input = if (keep(3)) s.input else input!!,
                contexte = if (keep(4)) s.contexte else contexte!!,
                isLoading = if (keep(5)) s.isLoading else isLoading,
                saved = if (keep(6)) s.saved else saved,
                isAnalyzing = if (keep(7)) s.isAnalyzing else isAnalyzing,
                error = if (keep(8)) s.error else error,
                selectedFilter = if (keep(9)) s.selectedFilter else selectedFilter!!,
                hba1cHistory = if (keep(10)) s.hba1cHistory else hba1cHistory!!,
                rollyAnalysis = if (keep(11)) s.rollyAnalysis else rollyAnalysis,
                currentValue = if (keep(12)) s.currentValue else currentValue,
                hbA1cInput = if (keep(13)) s.hbA1cInput else hbA1cInput!!,
                hbA1cNote = if (keep(14)) s.hbA1cNote else hbA1cNote!!,
                showHbA1cDialog = if (keep(15)) s.showHbA1cDialog else showHbA1cDialog,
                historicalPoints = if (keep(16)) s.historicalPoints else historicalPoints!!,
                statusMessage = if (keep(17)) s.statusMessage else statusMessage,
                hbA1cSaved = if (keep(18)) s.hbA1cSaved else hbA1cSaved,
                exportData = if (keep(19)) s.exportData else exportData,
            )
        }
    }
}
