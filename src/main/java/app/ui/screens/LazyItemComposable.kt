/*
 * Renders one lazy-list item in one of two modes, fixed by the constructor used. Mode 0 reads a
 * DashboardUiState from listState. It then shows either a bordered card with EmptyPatientCard
 * content or a list built from a remembered PatientListContent lambda. Mode 1 wraps a
 * DayLifeSettingsCard for a MainViewModel and hands it to b_2.h with the background color. The
 * content field holds a different type in each mode, so the stored type must match the mode or
 * invoke throws a ClassCastException.
 */
package app.ui.screens

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Arrangement as Arrangements
import c0.b_2 as ComposableLambdas
import androidx.compose.ui.graphics.Color
import app.state.Composer
import app.state.ComposerEmptyHolder
import J5.G_2 as LazyLists
import material.MaterialComponents as MaterialTheme
import g0.r_2 as Modifier
import app.state.MutableState2
import shapes.ShapeDefaults
import app.util.ContentFunction3
import app.functions.ValueCallback
import app.viewmodel.DashboardUiState
import app.viewmodel.MainViewModel
import com.google.android.gms.common.api.internal.z_2
import com.google.firebase.storage.b_2

/**
 * Implements the three-argument content function: invoke receives the LazyItemScope, the Composer
 * and the change flags, in that order.
 */
class LazyItemComposable : ContentFunction3 {
    /**
     * Set by the constructor: 0 for the patient list, 1 for the settings card; invoke treats any
     * value other than 0 as mode 1.
     */
    val mode: Int
    val backgroundColor: Long
    val borderColor: Long
    /**
     * Read as a DashboardUiState in mode 0, and cast to MutableState of SettingsUiState in mode 1.
     */
    val listState: MutableState2<*>
    /**
     * Holds a ValueCallback in mode 0 and a MainViewModel in mode 1; invoke casts it according to
     * mode.
     */
    val content: Any?
    val contentColor: Long
    val accentColor: Long
    val enabled: Boolean

    constructor(
        backgroundColor: Long,
        borderColor: Long,
        listState: MutableState2<*>,
        content: ValueCallback,
        contentColor: Long,
        accentColor: Long,
        enabled: Boolean
    ) {
        this.mode = 0
        this.backgroundColor = backgroundColor
        this.borderColor = borderColor
        this.listState = listState
        this.content = content
        this.contentColor = contentColor
        this.accentColor = accentColor
        this.enabled = enabled
    }

    constructor(
        backgroundColor: Long,
        viewModel: MainViewModel,
        borderColor: Long,
        contentColor: Long,
        enabled: Boolean,
        accentColor: Long,
        listState: MutableState2<*>
    ) {
        this.mode = 1
        this.backgroundColor = backgroundColor
        this.content = viewModel
        this.borderColor = borderColor
        this.contentColor = contentColor
        this.enabled = enabled
        this.accentColor = accentColor
        this.listState = listState
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val listItem = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Skips the item when the flags masked with 17 equal 16 and the composer allows
                // skipping. Flags 16 can skip; flags 17 or 0 always recompose.
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Empty placeholder card when there is nothing to list, the list itself otherwise
                if ((listState.value as DashboardUiState).recentPatients.isEmpty()) {
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between the empty and non-empty cases replaces the branch's content;
                    // end(false) closes it.
                    composer.startReplaceGroup(1902152285)
                    val modifier1 = c_2.c(Modifier.Companion, 1.0f)
                    val modifier2 = a_2.l(modifier1, 20f, 0f, 2)
                    val border = z_2.a(1f, borderColor)
                    MaterialTheme.card(
                        modifier2,
                        ShapeDefaults.rounded(20f),
                        MaterialTheme.cardColors(backgroundColor, composer, 0),
                        MaterialTheme.cardElevation(62, 0f),
                        border,
                        ComposableLambdas.composableLambda(1852457001, EmptyPatientCard(Color(contentColor), Color(accentColor), enabled), composer),
                        composer,
                        196614,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1902801611)
                    val modifier3 = a_2.a(20f, 0f, 2)
                    val arrangement = Arrangements.spacedBy(12f)
                    // This inner group holds the remembered list lambda. It is rebuilt only when
                    // listState or the callback changed, or when nothing was remembered yet, which
                    // the composer reports as ComposerEmptyHolder.empty.
                    composer.startReplaceGroup(2139597016)
                    val stateDep = composer.changed(listState)
                    val callback = content as ValueCallback
                    val contentDep = composer.changed(callback)
                    var lambda = composer.rememberedValue()
                    if (stateDep or contentDep || lambda === ComposerEmptyHolder.empty) {
                        lambda = PatientListContent(0, listState, callback)
                        composer.updateRememberedValue(lambda)
                    }
                    composer.end(false)
                    // The remembered lambda goes to LazyLists.c, and the second end closes the
                    // outer replace group opened for this branch.
                    LazyLists.c(null, null, modifier3, false, arrangement, null, null, false, lambda as ValueCallback, composer, 24960, 235)
                    composer.end(false)
                }
            }
            else -> {
                val listItem = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In mode 1, content and listState must hold a MainViewModel and a settings
                    // state, or these casts throw.
                    val sectionContent = ComposableLambdas.composableLambda(
                        -300519017,
                        DayLifeSettingsCard(content as MainViewModel, borderColor, contentColor, enabled, accentColor, listState as androidx.compose.runtime.MutableState<app.viewmodel.SettingsUiState>),
                        composer
                    )
                    b_2.h(backgroundColor, sectionContent, composer, 48)
                }
            }
        }
        return Unit
    }
}
