/*
 * Builds the scrollable body of a profile screen from the padding given by an enclosing layout.
 * The caller's padding is applied first, then a 20 dp side inset, and list items are spaced 8 dp
 * apart. The colors, field states, view model, scope and save callback are only passed through to
 * the item content built for the list.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lazy.VerticalList
import androidx.compose.foundation.layout.Arrangement as Arrangements
import app.state.MutableState2
import app.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope

class ProfileContent(
    val color: Long,
    val tint: Long,
    val borderColor: Long,
    val textColor: Long,
    val iconColor: Long,
    val titleState: MutableState2<*>,
    val specialtyState: MutableState2<*>,
    val modeState: MutableState2<*>,
    val availabilityState: MutableState2<*>,
    val emailFieldState: MutableState2<*>,
    val phoneState: MutableState2<*>,
    val addressState: MutableState2<*>,
    val languagesState: MutableState2<*>,
    val ageState: MutableState2<*>,
    val structureState: MutableState2<*>,
    val guardState: MutableState2<*>,
    val context: Context,
    val onSave: () -> Unit,
    val profile: MainViewModel,
    val scope: CoroutineScope,
    val enabled: Boolean,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = androidx.compose.ui.node.Nodes.call(@androidx.compose.runtime.Composable {
        val paddedModifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 20.dp)
        val arrangement = Arrangements.spacedBy(8.dp)

        // The item content is cached across recompositions and rebuilt only when one of the listed
        // keys changes by equality. Field states other than titleState are not keys, so they are
        // taken as they stand at the last rebuild.
        val lambda = remember(
            color, enabled, tint, titleState, borderColor,
            textColor, iconColor, profile, scope, context, onSave,
        ) {
            HomeListContent(
                color, tint, borderColor, textColor, iconColor, titleState,
                specialtyState, modeState, availabilityState, emailFieldState,
                phoneState, addressState, languagesState, ageState,
                structureState, guardState, context, onSave, profile, scope, enabled,
            )
        }

        VerticalList(
            paddedModifier, arrangement = arrangement,
            content = lambda,
        )
    }, composer, padding)
}
