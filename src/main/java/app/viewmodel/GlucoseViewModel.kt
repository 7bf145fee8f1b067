/*
 * Holds the glucose screen's state in one state flow. Creation starts the automatic analysis and
 * loads the patient, readings, 30-day statistics and HbA1c data, and later calls change that same
 * state through copy updates. Analysis and export run as viewModelScope coroutines that read the
 * repositories and patientId held here. The companion maps glucose and HbA1c values to palette
 * colour ids.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.AnalysisRepository
import app.sync.GlucoseRepository
import app.sync.PatientSync
import app.theme.AppColorPalette
import com.branerex.data.entity.ContexteGlucose
import com.branerex.data.entity.GlucoseStatistics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GlucoseViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField internal val glucoseRepository: GlucoseRepository,
    internal val patientRepository: PatientSync,
    internal val chatbotRepository: AnalysisRepository
) : ViewModel() {
    
    /**
     * Arguments are positional, so their order must match the GlucoseUiState constructor;
     * reordering fields there shifts values here.
     */
    internal val _uiState = MutableStateFlow(
        GlucoseUiState(
            null, emptyList(), GlucoseStatistics(), "", ContexteGlucose.AUTRE, true, false, false, null,
            GlucoseFilter.GLYCEMIE, emptyList(), null, null, "", "", false, emptyList(), null, false, null
        )
    )
    @JvmField val uiState: MutableStateFlow<GlucoseUiState> = _uiState
    
    /**
     * Falls back to 0 when no patientId argument is saved; the on-demand analysis treats 0 or less
     * as none and uses the first stored patient.
     */
    val patientId: Long = savedStateHandle.get<Long>("patientId") ?: 0L
    
    init {
        // Auto-analysis is launched before loadData and returns without a result while the state
        // holds no patient yet.
        startAutoAnalysis()
        viewModelScope.launch { loadData() }
    }

    /**
     * Charge le patient, ses lectures, ses statistiques sur 30 jours et ses HbA1c (mesurées et
     * estimée). Le contrôle de l'estimation (checkHbA1cAvailable) est demandé à l'écran.
     */
    suspend fun loadData() {
        // The state is written once after all five lookups, so any failure discards the earlier
        // results and only clears isLoading and stores the message.
        try {
            val patient = patientRepository.patientDao.getPatientById(patientId)
            val readings = glucoseRepository.getReadings(patientId)
            val stats = glucoseRepository.getStatistics(patientId, 30)
            val history = glucoseRepository.getLastHbA1c(patientId)
            val estimate = glucoseRepository.estimateHbA1c(patientId)
            _uiState.update {
                // The same HbA1c list fills hba1cHistory and historicalPoints; the auto-analysis
                // takes the first non-estimated point from historicalPoints as the measured HbA1c.
                it.copy(
                    patient = patient, glucoseHistory = readings, statistics = stats,
                    hba1cHistory = history, historicalPoints = history, currentValue = estimate,
                    isLoading = false
                )
            }
        } catch (e: Exception) {
            _uiState.update { it.copy(isLoading = false, error = e.message) }
        }
    }

    /** Lance l'analyse glycémique complète (bouton « Analyser »). */
    fun analyze() {
        viewModelScope.launch { analyzeGlucoseJob() }
    }

    /** Construit le texte d'export à partir de l'état courant (ExportCoroutine ne suspend jamais). */
    fun export() {
        ExportCoroutine(this, null).invoke(viewModelScope, null)
    }
    
    fun startAutoAnalysis() {
        // Each call launches a separate job and none cancels an earlier one, so overlapping runs
        // each write rollyAnalysis.
        viewModelScope.launch { autoAnalysisJob() }
    }
    
    fun setFilter(filter: GlucoseFilter) {
        _uiState.update { it.copy(selectedFilter = filter) }
    }
    
    
    fun hideLoading() {
        _uiState.update { it.copy(analysisPrompt = "", lastMessage = "", isLoading = false) }
    }
    
    fun showLoading() {
        _uiState.update { it.copy(isLoading = true) }
    }
    
    fun clearAnalysis() {
        _uiState.update { it.copy(rollyAnalysis = null, autoAnalysisDone = false) }
    }
    
    companion object {
        /**
         * Détermine la couleur du niveau de glycémie (mg/dL)
         * ═══════════════════════════════════════════════════════
         * < 54                 → Critique
         * 54-69                → Hypo
         * 70-180               → Cible
         * 181-250              → Hyper
         * > 250                → Critique
         */
        fun getGlycemiaLevelId(valeur: Double): Long = when {
            // Lows are tested first, then above 250 before above 180, so 300 maps to critical, not
            // high; exactly 70 and exactly 180 are in range.
            valeur < 54 -> AppColorPalette.glycemiaCritical
            valeur < 70 -> AppColorPalette.glycemiaLow
            valeur > 250 -> AppColorPalette.glycemiaCritical
            valeur > 180 -> AppColorPalette.glycemiaHigh
            else -> AppColorPalette.glycemiaInRange
        }
        
        /**
         * Détermine la couleur du niveau HbA1c (%)
         * ═══════════════════════════════════════════════════════
         * < 5.7   (Normal)
         * 5.7-6.4 (Prédiabète)
         * 6.5-6.9
         * 7.0-7.9
         * 8.0-8.9
         * ≥ 9.0
         */
        fun getHbA1cLevelId(valeur: Double): Long = when {
            // Bounds are tested upward, so each band includes its lower edge: 6.5 is controlled
            // and 9.0 is very high.
            valeur < 5.7 -> AppColorPalette.hba1cNormal
            valeur < 6.5 -> AppColorPalette.hba1cPrediabetes
            valeur < 7.0 -> AppColorPalette.hba1cControlled
            valeur < 8.0 -> AppColorPalette.hba1cElevated
            valeur < 9.0 -> AppColorPalette.hba1cHigh
            else -> AppColorPalette.hba1cVeryHigh
        }
    }

    /** Saisie de la valeur HbA1c du formulaire. */
    fun onHbA1cValeurChange(valeur: String) {
        _uiState.update { it.copy(hbA1cInput = valeur) }
    }

    /** Saisie du laboratoire du formulaire HbA1c ; il est gardé avec la mesure (hbA1cNote). */
    fun onHbA1cLaboChange(labo: String) {
        _uiState.update { it.copy(hbA1cNote = labo) }
    }
}
