/*
 * Implements one FlowCollector whose emit action depends on kind, with captured cast to the type
 * that kind expects. Kinds 5 to 11 copy an emitted list into a view model's UI state through a
 * read, copy and compareAndSet loop that retries until no other writer has changed the state in
 * between. Other kinds store an emitted state and trigger follow-up calls, forward a number as a
 * float, act only on newer SDK levels, or hand a notification target to navigateToNotification.
 * navigateToNotification waits for the app to leave its startup routes before navigating.
 */
@file:Suppress("UNCHECKED_CAST")

package app.renralin.actions

import A5.Q_2
import A5.j0_2
import A5.p0_2
import android.os.Build
import android.view.View
import androidx.navigation.NavController
import app.notification.NotificationNavigation
import app.notification.NotificationTarget
import app.viewmodel.AnalysisUiState
import app.viewmodel.AnalysisViewModel
import app.viewmodel.CommunityUiState
import app.viewmodel.CommunityViewModel
import app.viewmodel.ConversationUiState
import app.viewmodel.ConversationViewModel
import app.viewmodel.AppointmentState as MedecinsViewModel
import app.viewmodel.MessagerieUiState
import app.viewmodel.MessagerieViewModel
import app.viewmodel.PatientListUiState
import app.viewmodel.PatientViewModel
import app.viewmodel.RendezVousUiState
import app.viewmodel.SettingsState
import app.viewmodel.SettingsViewModel
import java.net.URLEncoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class StateFlowCollector(val captured: Any?, val kind: Int) : FlowCollector<Any?> {

    /**
     * Exposed to Java as handleStartupRoute. It polls the current route every 200 ms for at most
     * 12000 ms, which is 60 checks at most, and it returns silently if the route is still null or
     * a startup one. In that case NotificationNavigation.clear is skipped.
     */
    @JvmName("handleStartupRoute")
    suspend fun navigateToNotification(target: NotificationTarget) {
        val navController = captured as NavController
        // Wait up to 12 s for the app to leave its startup screens
        var waited = 0
        while (waited < 12000) {
            val route = navController.currentDestination?.route
            if (route != null && route != "splash" && route != "onboarding" && route != "login") break
            delay(200L)
            waited += 200
        }
        // The loop also ends on timeout, so the route is checked again here; still being on splash
        // after 12000 ms returns at this point.
        val route = navController.currentDestination?.route ?: return
        if (route == "splash" || route == "onboarding" || route == "login") return

        // A type other than the three listed navigates nowhere but still reaches clear below.
        when (target.type) {
            "messagerie" -> {
                val conversationId = target.conversationId
                if (conversationId != null && !conversationId.isBlank()) {
                    navController.navigate("messagerie/" + conversationId + "?interlocuteur="
                            + URLEncoder.encode("", "UTF-8"))
                } else {
                    navController.navigate("messagerie")
                }
            }
            "community" -> navController.navigate("community")
            "mes_avis" -> navController.navigate("mes_avis")
        }
        // Runs only after a route outside the startup screens was found, whether or not a navigate
        // call was made.
        NotificationNavigation.clear()
    }

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val state = value as Q_2
                val sessions = captured as p0_2
                // The new state is stored before the flag check, so c() and the call below both
                // run after h has been updated.
                sessions.h = state

                // j acts as a one-shot flag: it is reset before c() runs, so c() runs once per
                // time j is set to true, however many emits follow.
                if (sessions.j) {
                    sessions.j = false
                    sessions.c()
                }
                p0_2.a(sessions, state.a.a, j0_2.GENERAL)
            }
            1 -> {
                val store = captured as C1.O
                // store.h.r() is checked on every emission, and C1.O.e is skipped whenever it
                // returns a C1.Z_2.
                if (store.h.r() !is C1.Z_2) {
                    C1.O.e(store, true)
                }
            }
            2 -> {
                // Any Number is accepted; an Int 3 becomes 3.0f, and a Double is rounded to the
                // nearest Float.
                val floatValue = (value as Number).toFloat()
                (captured as G0.M0_2).a_3.f(floatValue)
            }
            3 -> {
                val handler = captured as J.v_2
                // Below API 34 the emission is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    J.j_2.a.a(handler.d(), handler.b as View)
                }
            }
            4 -> {
                navigateToNotification(value as NotificationTarget)
            }
            5 -> {
                val list = value as List<Nothing>
                val flow = (captured as CommunityViewModel)._uiState
                // compareAndSet fails if another writer replaced the state after value was read;
                // the loop then re-reads and rebuilds the copy, so neither update is lost.
                while (true) {
                    val old = flow.value
                    val state = (old as CommunityUiState).copy(
                            messages = list,
                            isLoading = false,
                    )
                    if (flow.compareAndSet(old, state)) break
                }
            }
            6 -> {
                val list = value as List<Nothing>
                val flow = (captured as ConversationViewModel).uiState
                while (true) {
                    val old = flow.value
                    // Same retry pattern as kind 5; only messages and isLoading change, and every
                    // other field keeps its value from old.
                    val state = (old as ConversationUiState).copy(messages = list, isLoading = false)
                    if (flow.compareAndSet(old, state)) break
                }
            }
            7 -> {
                val list = value as List<Nothing>
                val flow = (captured as MessagerieViewModel).uiState
                while (true) {
                    val old = flow.value
                    val state = (old as MessagerieUiState).copy(conversations = list, isLoading = false)
                    if (flow.compareAndSet(old, state)) break
                }
            }
            8 -> {
                val list = value as List<Nothing>
                val flow = (captured as PatientViewModel).uiState
                while (true) {
                    val old = flow.value
                    val state = (old as PatientListUiState).copy(patients = list, isLoading = false)
                    if (flow.compareAndSet(old, state)) break
                }
            }
            9 -> {
                val list = value as List<Nothing>
                val flow = (captured as MedecinsViewModel).uiState
                while (true) {
                    val old = flow.value
                    // Unlike the other list kinds, isLoading is left as it was.
                    val state = (old as RendezVousUiState).copy(availableMedecins = list)
                    if (flow.compareAndSet(old, state)) break
                }
            }
            10 -> {
                val list = value as List<Nothing>
                val flow = (captured as AnalysisViewModel).uiState
                while (true) {
                    val old = flow.value
                    val state = (old as AnalysisUiState).copy(analyses = list, isLoading = false)
                    if (flow.compareAndSet(old, state)) break
                }
            }
            11 -> {
                val list = value as List<Nothing>
                val flow = (captured as SettingsViewModel).uiState
                while (true) {
                    val old = flow.value
                    val state = (old as SettingsState).copy(items = list, isLoading = false)
                    if (flow.compareAndSet(old, state)) break
                }
            }
            else -> {
                ((captured as o7.w_2) as o7.v_2).d.h(value ?: q7.c_2.b)
            }
        }
    }
}
