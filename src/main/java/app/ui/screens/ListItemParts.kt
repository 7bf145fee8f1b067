package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.viewmodel.GlucoseViewModel
import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.LectureGlucoseEntity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Supprime la ligne de la liste : kind 0 une lecture de glycémie, sinon une HbA1c ; puis recharge. */
class AppNavigationTransitions(val viewModel: GlucoseViewModel, private val kind: Int) : (Any) -> Unit {
    override fun invoke(entity: Any) {
        viewModel.viewModelScope.launch {
            val repository = viewModel.glucoseRepository
            if (kind == 0) repository.glucoseDao.deleteLecture(entity as LectureGlucoseEntity)
            else repository.hba1cDao.deleteHbA1c(entity as HbA1cEntity)
            viewModel.loadData()
        }
    }
}

/** Reprend une lecture dans la saisie (valeur et contexte), que l'enregistrement met à jour. */
class GlucoseViewModelRegisterCallback(private val viewModel: GlucoseViewModel) : (LectureGlucoseEntity) -> Unit {
    override fun invoke(lecture: LectureGlucoseEntity) {
        viewModel.uiState.update { it.copy(input = lecture.valeur.toInt().toString(), contexte = lecture.contexte, saved = false, error = null, editing = lecture) }
    }
}

/** Les boutons de l'analyse : 13 et 16 analysent, 14 exporte, 15 efface l'analyse. */
class ScreenAction(private val viewModel: GlucoseViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            14 -> viewModel.export()
            15 -> viewModel.clearAnalysis()
            else -> viewModel.analyze()
        }
    }
}

/** Les libellés des boutons de ScreenAction. */
object OnboardingButtonContents {
    val first: @Composable RowScope.() -> Unit = { Text("Analyser") }
    val second: @Composable RowScope.() -> Unit = { Text("Exporter") }
    val third: @Composable RowScope.() -> Unit = { Text("Effacer") }
    val analyse: @Composable RowScope.() -> Unit = first
}
