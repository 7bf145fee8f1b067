package app.ui.screens

import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.branerex.ui.ViewActionTask
import app.ui.ScreenSlotContent
import app.viewmodel.PedometerUiState
import app.viewmodel.StepCounterViewModel
import com.branerex.R
import com.branerex.service.StepCounterService
import kotlinx.coroutines.flow.update

// Les éléments du podomètre (RendezVousLazyContent) : l'avertissement de la permission et le bouton
// qui démarre ou arrête le suivi.

/**
 * La permission d'activité physique manque : la carte de stepPermissionItem (son texte et « Autoriser »,
 * qui la demande), l'élément qu'elle ajoute dessiné ici.
 */
class FlagSectionContent(
    private val launcher: c.g_2,
    private val viewModel: StepCounterViewModel,
    private val permissionGranted: U.X_2<*>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        object : LazyListScope {
            override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) = Nodes.call(content, composer as Composer, scope)
            override fun items(count: Int, key: ((index: Int) -> Any)?, contentType: (index: Int) -> Any?, itemContent: @Composable LazyItemScope.(index: Int) -> Unit) {}
        }.stepPermissionItem(launcher as androidx.activity.compose.ManagedActivityResultLauncher<*, *>, viewModel, permissionGranted)
    }
}

/** Le bouton du suivi : il l'arrête s'il est en cours, sinon le démarre (ou demande la permission). */
class UiStateSectionContent(
    private val uiState: U.X_2<PedometerUiState>,
    private val viewModel: StepCounterViewModel,
    private val launcher: c.g_2,
    private val permissionGranted: U.X_2<*>,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = Nodes.call(@Composable {
        Button(onClick = { toggleTracking() }, modifier = Modifier.fillMaxWidth()) {
            Nodes.call(ScreenSlotContent(uiState, 11), currentComposer, z.V_2.a)
        }
    }, composer as Composer, scope)

    private fun toggleTracking() {
        if (uiState.value.isTracking) {
            // Arrêt : le capteur est libéré, l'état marqué arrêté, puis le service est prévenu.
            val context = viewModel.context
            (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(viewModel)
            viewModel._state.update { it.copy(isTracking = false) }
            context.startService(Intent(context, StepCounterService::class.java).setAction(StepCounterService.ACTION_STOP))
        } else if (permissionGranted.value == true) {
            viewModel.startTracking()
        } else {
            ViewActionTask(launcher, viewModel, permissionGranted, 8).invoke()
        }
    }
}
