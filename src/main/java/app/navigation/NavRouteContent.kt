/*
 * Picks one screen by a fixed integer id and renders it, pulling the route arguments it needs from
 * the navigation entry and handing the screen ready-made navigation callbacks. NavRouteContent
 * holds the controller and the id; invoke casts its untyped arguments, branches on screenId and
 * builds callbacks through NavigationAction, RouteAction, RouteNavigator, SharedPatientNavigator
 * and IdRouteAction. Each factory receives navController plus an integer index, and IdRouteAction
 * also takes a patient id. Every callback except one is read back with L() and built only when a
 * change flag is true or the read value is U.l_2.a. Every branch returns B_2.a.
 */
package app.navigation

import O6.B_2
import X1.D_2
import app.features.HelpScreen
import app.features.LaunchScreen
import app.features.PatientDetailScreen
import app.features.PatientRequestScreen
import app.features.PrivacyScreen
import app.features.TermsScreen
import app.screens.AddPatientScreen
import app.screens.ConsultationsScreen
import app.screens.PatientDashboardScreen
import app.screens.PatientListScreen
import app.screens.PatientRecordScreen
import app.screens.StartScreen
import app.screens.VideoCallScreen
import app.ui.screens.AboutScreen
import app.ui.screens.InfoScreen
import app.ui.screens.PatientListMode
import b7.g_2
import com.google.android.gms.common.api.internal.z_2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.e_2
import com.google.firebase.messaging.s_2
import com.google.firebase.messaging.t_2
import com.google.firebase.storage.b_2
import java.net.URLDecoder

/**
 * Both fields are read-only, so an instance renders the same branch on every call, and every
 * callback it builds is tied to this navController; the generic g_2 signature is why the
 * parameters arrive as Any? and must be cast.
 */
class NavRouteContent(
    val navController: D_2,
    val screenId: Int,
) : g_2<Any?, Any?, Any?, Any?, Any> {
    /**
     * The result is B_2.a in every branch. navEntry must be an X1.l_2 and composer a U.p_2: a null
     * or any other value makes the cast throw before any branch runs.
     */
    override fun invoke(
        composerScope: Any?,
        navEntry: Any?,
        composer: Any?,
        changedState: Any?,
    ): Any {
        val it = navEntry as X1.l_2
        val activeComposer = composer as U.p_2
        // Each callback is cached in the composer and only rebuilt when the controller changes.
        return when (screenId) {
            // Ids 0 to 26 each have their own branch; every other value, negatives included, falls
            // through to the patient dashboard branch at the end.
            0 -> {
                // Every branch starts with one V call and ends its callback setup with q(false)
                // just before the screen call; a new branch or callback should keep that shape.
                activeComposer.V(829635114)
                val changed = activeComposer.i(navController)
                var onFirst = activeComposer.L()
                // The stored object is kept as long as neither test is true, so a callback built
                // earlier still holds the navController it was created with until i(navController)
                // reports a change.
                if (changed || onFirst === U.l_2.a) {
                    onFirst = NavigationAction(navController, 0)
                    activeComposer.f0(onFirst)
                }
                // After the first callback in a branch, each change flag comes from
                // a_2.v(activeComposer, false, key, navController) rather than i(navController);
                // the rebuild test that follows is the same.
                val changed1 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829637391, navController)
                var onSecond = activeComposer.L()
                if (changed1 || onSecond === U.l_2.a) {
                    onSecond = NavigationAction(navController, 1)
                    activeComposer.f0(onSecond)
                }
                activeComposer.q(false)
                // The two callbacks differ only in the index given to NavigationAction (0 and 1),
                // so swapping those indices swaps what the two StartScreen parameters do.
                StartScreen(onFirst as b7.a_2<Unit>, onSecond as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            1 -> {
                // The 0L default only applies when b() gives null; there is no positivity check
                // here, so a missing or zero id reaches t_2.h as 0.
                val id = it.b()?.getLong("patientId") ?: 0L
                activeComposer.V(829657418)
                val changed = activeComposer.i(navController)
                var screenFunction = activeComposer.L()
                if (changed || screenFunction === U.l_2.a) {
                    screenFunction = NavigationAction(navController, 2)
                    activeComposer.f0(screenFunction)
                }
                activeComposer.q(false)
                // Only one callback is built here (NavigationAction index 2), passed as the
                // zero-argument b7.a_2 type.
                t_2.h(id, screenFunction as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            2 -> {
                // Same default as the previous branch: PatientDetailScreen can be handed 0 when no
                // id is available, not null.
                val id = it.b()?.getLong("patientId") ?: 0L
                activeComposer.V(829673034)
                val changed = activeComposer.i(navController)
                var rowFunction = activeComposer.L()
                if (changed || rowFunction === U.l_2.a) {
                    rowFunction = NavigationAction(navController, 3)
                    activeComposer.f0(rowFunction)
                }
                activeComposer.q(false)
                PatientDetailScreen(id, rowFunction as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            3 -> {
                // takeIf turns any id that is not strictly positive into null: 0 or -5 gives null,
                // 12 gives 12, and a null b() also gives null.
                val id = it.b()?.getLong("patientId")?.takeIf { value -> value > 0 }
                activeComposer.V(829690634)
                val changed = activeComposer.i(navController)
                var onNavigate = activeComposer.L()
                if (changed || onNavigate === U.l_2.a) {
                    onNavigate = NavigationAction(navController, 4)
                    activeComposer.f0(onNavigate)
                }
                val changed1 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829692851, navController)
                var onBack = activeComposer.L()
                if (changed1 || onBack === U.l_2.a) {
                    // This is the only callback in the branch built by RouteNavigator, which is
                    // why it is cast to the one-argument b7.c_2 type below rather than b7.a_2.
                    onBack = RouteNavigator(navController, 1)
                    activeComposer.f0(onBack)
                }
                activeComposer.q(false)
                // The casts must match what each factory builds: NavigationAction and RouteAction
                // values go in as b7.a_2<Unit>, and RouteNavigator values go in as b7.c_2<Any?, Unit>. A mismatch
                // throws ClassCastException at this call.
                s_2.q(id, onNavigate as b7.a_2<Unit>, onBack as b7.c_2<Any?, Unit>, null, activeComposer, 0)
                B_2.a
            }

            4 -> {
                // Both ids are filtered independently, so rdvId 7 with patientId 0 yields (7,
                // null) and neither value depends on the other.
                val rdvId = it.b()?.getLong("rdvId")?.takeIf { value -> value > 0 }
                val patientId = it.b()?.getLong("patientId")?.takeIf { value -> value > 0 }
                activeComposer.V(829716106)
                val changed = activeComposer.i(navController)
                var screenFunction = activeComposer.L()
                if (changed || screenFunction === U.l_2.a) {
                    screenFunction = NavigationAction(navController, 5)
                    activeComposer.f0(screenFunction)
                }
                val changed1 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829718383, navController)
                var functionComposer = activeComposer.L()
                if (changed1 || functionComposer === U.l_2.a) {
                    functionComposer = NavigationAction(navController, 6)
                    activeComposer.f0(functionComposer)
                }
                activeComposer.q(false)
                // rdvId and patientId are both Long?, so swapping them in this positional call
                // would still compile; the order must match s_2.p's parameters.
                s_2.p(
                    rdvId,
                    patientId,
                    screenFunction as b7.a_2<Unit>,
                    functionComposer as b7.a_2<Unit>,
                    null,
                    activeComposer,
                    0,
                )
                B_2.a
            }

            5 -> {
                // The current user is read from field f of the FirebaseAuth singleton each time
                // this branch runs, so canContinue is recomputed on every invoke rather than
                // stored with the callbacks.
                val firebaseUser = FirebaseAuth.getInstance().f
                // A non-null user is cast to N4.g_2 to reach b.f; a user of any other type makes
                // this cast throw.
                val userText: String? =
                    if (firebaseUser != null) (firebaseUser as N4.g_2).b.f else null
                // isBlank is true when there is no text or when j7.l_2.t0 returns true for it.
                val isBlank = userText == null || j7.l_2.t0(userText)
                // Blocked without a user, or when the text is set but the flag is not.
                var canContinue = true
                // && binds tighter than ||. Traces: no user gives false; a user whose text is null
                // gives isBlank true, so true; text for which t0 is false with b.l false gives
                // false; the same text with b.l true gives true.
                if (firebaseUser == null || !isBlank && !(firebaseUser as N4.g_2).b.l) {
                    canContinue = false
                }
                activeComposer.V(829452843)
                val changed = activeComposer.i(navController)
                var onNavigate = activeComposer.L()
                if (changed || onNavigate === U.l_2.a) {
                    onNavigate = RouteNavigator(navController, 0)
                    activeComposer.f0(onNavigate)
                }
                activeComposer.q(false)
                // LaunchScreen gets the one-argument RouteNavigator callback (index 0) plus the
                // flag computed above.
                LaunchScreen(onNavigate as b7.c_2<Any?, Unit>, canContinue, activeComposer, 0)
                B_2.a
            }

            6 -> {
                // A missing, zero or negative patientId reaches PatientRecordScreen as null,
                // unlike the branches that default to 0L.
                val patientId = it.b()?.getLong("patientId")?.takeIf { value -> value > 0 }
                activeComposer.V(829739882)
                val changed = activeComposer.i(navController)
                var onNavigate = activeComposer.L()
                if (changed || onNavigate === U.l_2.a) {
                    onNavigate = NavigationAction(navController, 8)
                    activeComposer.f0(onNavigate)
                }
                activeComposer.q(false)
                PatientRecordScreen(patientId, onNavigate as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            // Branches 7, 10, 15 and 16 each build a single NavigationAction (indices 9, 7, 22 and
            // 13) and pass it as the screen's only callback.
            7 -> {
                activeComposer.V(829747786)
                val changed = activeComposer.i(navController)
                var onNavigate = activeComposer.L()
                if (changed || onNavigate === U.l_2.a) {
                    onNavigate = NavigationAction(navController, 9)
                    activeComposer.f0(onNavigate)
                }
                activeComposer.q(false)
                InfoScreen(onNavigate as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            8 -> {
                // 0 is used only when b() gives null; initialTab is handed to e_2.i unchanged,
                // with no range check.
                val initialTab = it.b()?.getInt("tab") ?: 0
                activeComposer.V(829763626)
                val changed = activeComposer.i(navController)
                var onNavigate = activeComposer.L()
                if (changed || onNavigate === U.l_2.a) {
                    onNavigate = NavigationAction(navController, 10)
                    activeComposer.f0(onNavigate)
                }
                val changed1 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829766148, navController)
                var navigationMatcher = activeComposer.L()
                if (changed1 || navigationMatcher === U.l_2.a) {
                    navigationMatcher = RouteNavigator(navController, 2)
                    activeComposer.f0(navigationMatcher)
                }
                activeComposer.q(false)
                // The zero-argument callback comes first and the one-argument RouteNavigator
                // (index 2) second, followed by the tab; these positions must match e_2.i.
                e_2.i(onNavigate as b7.a_2<Unit>, navigationMatcher as b7.c_2<Any?, Unit>, initialTab, null, activeComposer, 0)
                B_2.a
            }

            9 -> {
                activeComposer.V(829776394)
                val changed = activeComposer.i(navController)
                var onNavigate = activeComposer.L()
                if (changed || onNavigate === U.l_2.a) {
                    onNavigate = NavigationAction(navController, 11)
                    activeComposer.f0(onNavigate)
                }
                val changed1 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829778963, navController)
                var onSelect = activeComposer.L()
                if (changed1 || onSelect === U.l_2.a) {
                    // The selection callback is a RouteNavigator (index 3), so ConsultationsScreen
                    // receives it as the one-argument type.
                    onSelect = RouteNavigator(navController, 3)
                    activeComposer.f0(onSelect)
                }
                activeComposer.q(false)
                ConsultationsScreen(onNavigate as b7.a_2<Unit>, onSelect as b7.c_2<Any?, Unit>, null, activeComposer, 0)
                B_2.a
            }

            10 -> {
                activeComposer.V(829473462)
                val changed = activeComposer.i(navController)
                var onNavigate = activeComposer.L()
                if (changed || onNavigate === U.l_2.a) {
                    onNavigate = NavigationAction(navController, 7)
                    activeComposer.f0(onNavigate)
                }
                activeComposer.q(false)
                AboutScreen(onNavigate as b7.a_2<Unit>, activeComposer, 0)
                B_2.a
            }

            11 -> {
                // roomName is passed as stored, without URL decoding; a missing value becomes an
                // empty string.
                val roomName = it.b()?.getString("roomName") ?: ""
                // Only this name is URL-decoded: "A%20B" and "A+B" both become "A B". A malformed
                // percent escape makes URLDecoder throw IllegalArgumentException, which leaves
                // invoke without rendering the screen.
                val interlocuteur =
                    it.b()
                        ?.getString("interlocuteur")
                        ?.let { name -> URLDecoder.decode(name, "UTF-8") }
                        ?: ""
                // audioOnly falls back to false only when b() gives null.
                val audioOnly = it.b()?.getBoolean("audioOnly") ?: false
                activeComposer.V(829853130)
                val changed = activeComposer.i(navController)
                var onBack = activeComposer.L()
                if (changed || onBack === U.l_2.a) {
                    onBack = NavigationAction(navController, 14)
                    activeComposer.f0(onBack)
                }
                activeComposer.q(false)
                VideoCallScreen(roomName, interlocuteur, audioOnly, onBack as b7.a_2<Unit>, activeComposer, 0)
                B_2.a
            }

            12 -> {
                // The uid is taken as stored, while patientNom is URL-decoded below with the same
                // rules and the same exception on a malformed escape as the call screen's name.
                val patientUid = it.b()?.getString("patientUid") ?: ""
                val patientName =
                    it.b()
                        ?.getString("patientNom")
                        ?.let { name -> URLDecoder.decode(name, "UTF-8") }
                        ?: ""
                activeComposer.V(829890122)
                val changed = activeComposer.i(navController)
                var onAccepter = activeComposer.L()
                if (changed || onAccepter === U.l_2.a) {
                    // Accept and refuse are both NavigationAction and differ only by index, 16
                    // versus 17.
                    onAccepter = NavigationAction(navController, 16)
                    activeComposer.f0(onAccepter)
                }
                val changed1 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829892537, navController)
                var onRefuser = activeComposer.L()
                if (changed1 || onRefuser === U.l_2.a) {
                    onRefuser = NavigationAction(navController, 17)
                    activeComposer.f0(onRefuser)
                }
                activeComposer.q(false)
                PatientRequestScreen(
                    patientUid,
                    patientName,
                    onAccepter as b7.a_2<Unit>,
                    onRefuser as b7.a_2<Unit>,
                    null,
                    activeComposer,
                    0,
                )
                B_2.a
            }

            13 -> {
                // Branches 13 and 14 each build two NavigationAction callbacks, 18/19 and 20/21,
                // both passed as zero-argument types.
                activeComposer.V(829900554)
                val changed = activeComposer.i(navController)
                var onGoToLogin = activeComposer.L()
                if (changed || onGoToLogin === U.l_2.a) {
                    onGoToLogin = NavigationAction(navController, 18)
                    activeComposer.f0(onGoToLogin)
                }
                val changed1 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829902835, navController)
                var onBack = activeComposer.L()
                if (changed1 || onBack === U.l_2.a) {
                    onBack = NavigationAction(navController, 19)
                    activeComposer.f0(onBack)
                }
                activeComposer.q(false)
                b_2.r(onGoToLogin as b7.a_2<Unit>, onBack as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            14 -> {
                activeComposer.V(829910410)
                val changed = activeComposer.i(navController)
                var onNavigateBack = activeComposer.L()
                if (changed || onNavigateBack === U.l_2.a) {
                    onNavigateBack = NavigationAction(navController, 20)
                    activeComposer.f0(onNavigateBack)
                }
                val changed1 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829912859, navController)
                var onNavigate = activeComposer.L()
                if (changed1 || onNavigate === U.l_2.a) {
                    onNavigate = NavigationAction(navController, 21)
                    activeComposer.f0(onNavigate)
                }
                activeComposer.q(false)
                // t_2.s takes two null arguments before the composer, one more than most screen
                // calls in this class.
                t_2.s(onNavigateBack as b7.a_2<Unit>, onNavigate as b7.a_2<Unit>, null, null, activeComposer, 0)
                B_2.a
            }

            15 -> {
                activeComposer.V(829920906)
                val changed = activeComposer.i(navController)
                var onNavigate = activeComposer.L()
                if (changed || onNavigate === U.l_2.a) {
                    onNavigate = NavigationAction(navController, 22)
                    activeComposer.f0(onNavigate)
                }
                activeComposer.q(false)
                com.google.firebase.messaging.p_2.f(onNavigate as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            16 -> {
                activeComposer.V(829485365)
                val changed = activeComposer.i(navController)
                var onNavigate = activeComposer.L()
                if (changed || onNavigate === U.l_2.a) {
                    onNavigate = NavigationAction(navController, 13)
                    activeComposer.f0(onNavigate)
                }
                activeComposer.q(false)
                HelpScreen(onNavigate as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            17 -> {
                // Branches 17 to 23 use RouteAction with indices 10 to 16 in order, each passed as
                // the screen's single zero-argument callback.
                activeComposer.V(829933834)
                val changed = activeComposer.i(navController)
                var onBack = activeComposer.L()
                if (changed || onBack === U.l_2.a) {
                    // RouteAction indices form their own sequence separate from
                    // NavigationAction's, so the same number in the two factories does not mean
                    // the same target.
                    onBack = RouteAction(navController, 10)
                    activeComposer.f0(onBack)
                }
                activeComposer.q(false)
                b_2.o(onBack as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            18 -> {
                activeComposer.V(829946890)
                val changed = activeComposer.i(navController)
                var onBack = activeComposer.L()
                if (changed || onBack === U.l_2.a) {
                    onBack = RouteAction(navController, 11)
                    activeComposer.f0(onBack)
                }
                activeComposer.q(false)
                z_2.j(onBack as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            19 -> {
                activeComposer.V(829954570)
                val changed = activeComposer.i(navController)
                var onBack = activeComposer.L()
                if (changed || onBack === U.l_2.a) {
                    onBack = RouteAction(navController, 12)
                    activeComposer.f0(onBack)
                }
                activeComposer.q(false)
                PrivacyScreen(onBack as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            20 -> {
                activeComposer.V(829962090)
                val changed = activeComposer.i(navController)
                var onBack = activeComposer.L()
                if (changed || onBack === U.l_2.a) {
                    onBack = RouteAction(navController, 13)
                    activeComposer.f0(onBack)
                }
                activeComposer.q(false)
                AddPatientScreen(onBack as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            21 -> {
                activeComposer.V(829969482)
                val changed = activeComposer.i(navController)
                var onBack = activeComposer.L()
                if (changed || onBack === U.l_2.a) {
                    onBack = RouteAction(navController, 14)
                    activeComposer.f0(onBack)
                }
                activeComposer.q(false)
                TermsScreen(onBack as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            22 -> {
                activeComposer.V(829977002)
                val changed = activeComposer.i(navController)
                var onBack = activeComposer.L()
                if (changed || onBack === U.l_2.a) {
                    onBack = RouteAction(navController, 15)
                    activeComposer.f0(onBack)
                }
                activeComposer.q(false)
                s_2.f(onBack as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            23 -> {
                activeComposer.V(829990282)
                val changed = activeComposer.i(navController)
                var onBack = activeComposer.L()
                if (changed || onBack === U.l_2.a) {
                    onBack = RouteAction(navController, 16)
                    activeComposer.f0(onBack)
                }
                activeComposer.q(false)
                e_2.w(onBack as b7.a_2<Unit>, null, activeComposer, 0)
                B_2.a
            }

            // Eighteen callbacks are built in the same order as the z_2.b parameters they fill;
            // all are zero-argument except onNavigateHome, a RouteNavigator (index 4) cast to
            // b7.c_2.
            24 -> {
                activeComposer.V(829497749)
                val changed = activeComposer.i(navController)
                var onNavigateToPatientForm = activeComposer.L()
                if (changed || onNavigateToPatientForm === U.l_2.a) {
                    // NavigationAction indices 23 to 29 fill the first group of parameters;
                    // RouteAction indices 0 to 9 follow, starting with onNavigateToLogin.
                    onNavigateToPatientForm = NavigationAction(navController, 23)
                    activeComposer.f0(onNavigateToPatientForm)
                }
                val changed1 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829500644, navController)
                var onNavigateHome = activeComposer.L()
                if (changed1 || onNavigateHome === U.l_2.a) {
                    onNavigateHome = RouteNavigator(navController, 4)
                    activeComposer.f0(onNavigateHome)
                }
                val changed2 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829503993, navController)
                var onNavigateToMeals = activeComposer.L()
                if (changed2 || onNavigateToMeals === U.l_2.a) {
                    onNavigateToMeals = NavigationAction(navController, 24)
                    activeComposer.f0(onNavigateToMeals)
                }
                val changed3 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829507004, navController)
                var onNavigateToAdd = activeComposer.L()
                if (changed3 || onNavigateToAdd === U.l_2.a) {
                    onNavigateToAdd = NavigationAction(navController, 25)
                    activeComposer.f0(onNavigateToAdd)
                }
                val changed4 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829510102, navController)
                var onNavigateToCamera = activeComposer.L()
                if (changed4 || onNavigateToCamera === U.l_2.a) {
                    onNavigateToCamera = NavigationAction(navController, 26)
                    activeComposer.f0(onNavigateToCamera)
                }
                val changed5 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829513015, navController)
                var onNavigateToVoice = activeComposer.L()
                if (changed5 || onNavigateToVoice === U.l_2.a) {
                    onNavigateToVoice = NavigationAction(navController, 27)
                    activeComposer.f0(onNavigateToVoice)
                }
                val changed6 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829515962, navController)
                var onNavigateToAnalysis = activeComposer.L()
                if (changed6 || onNavigateToAnalysis === U.l_2.a) {
                    onNavigateToAnalysis = NavigationAction(navController, 28)
                    activeComposer.f0(onNavigateToAnalysis)
                }
                val changed7 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829519003, navController)
                var onNavigateToDocuments = activeComposer.L()
                if (changed7 || onNavigateToDocuments === U.l_2.a) {
                    onNavigateToDocuments = NavigationAction(navController, 29)
                    activeComposer.f0(onNavigateToDocuments)
                }
                val changed8 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829522075, navController)
                var onNavigateToLogin = activeComposer.L()
                if (changed8 || onNavigateToLogin === U.l_2.a) {
                    // From here on the RouteAction index rises by one per callback, so inserting a
                    // callback in the middle means renumbering every one after it.
                    onNavigateToLogin = RouteAction(navController, 0)
                    activeComposer.f0(onNavigateToLogin)
                }
                val changed9 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829525141, navController)
                var onNavigateToEditForm = activeComposer.L()
                if (changed9 || onNavigateToEditForm === U.l_2.a) {
                    onNavigateToEditForm = RouteAction(navController, 1)
                    activeComposer.f0(onNavigateToEditForm)
                }
                val changed10 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829528020, navController)
                var onNavigateToPlots = activeComposer.L()
                if (changed10 || onNavigateToPlots === U.l_2.a) {
                    onNavigateToPlots = RouteAction(navController, 2)
                    activeComposer.f0(onNavigateToPlots)
                }
                val changed11 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829530870, navController)
                var onNavigateToSettings = activeComposer.L()
                if (changed11 || onNavigateToSettings === U.l_2.a) {
                    onNavigateToSettings = RouteAction(navController, 3)
                    activeComposer.f0(onNavigateToSettings)
                }
                val changed12 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829533784, navController)
                var onNavigateToHistory = activeComposer.L()
                if (changed12 || onNavigateToHistory === U.l_2.a) {
                    onNavigateToHistory = RouteAction(navController, 4)
                    activeComposer.f0(onNavigateToHistory)
                }
                val changed13 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829536761, navController)
                var onNavigateToRendezVous = activeComposer.L()
                if (changed13 || onNavigateToRendezVous === U.l_2.a) {
                    onNavigateToRendezVous = RouteAction(navController, 5)
                    activeComposer.f0(onNavigateToRendezVous)
                }
                val changed14 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829539768, navController)
                var onNavigateToProfiles = activeComposer.L()
                if (changed14 || onNavigateToProfiles === U.l_2.a) {
                    onNavigateToProfiles = RouteAction(navController, 6)
                    activeComposer.f0(onNavigateToProfiles)
                }
                val changed15 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829542742, navController)
                var onNavigateToAlarm = activeComposer.L()
                if (changed15 || onNavigateToAlarm === U.l_2.a) {
                    onNavigateToAlarm = RouteAction(navController, 7)
                    activeComposer.f0(onNavigateToAlarm)
                }
                val changed16 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829545652, navController)
                var onNavigatePrediction = activeComposer.L()
                if (changed16 || onNavigatePrediction === U.l_2.a) {
                    onNavigatePrediction = RouteAction(navController, 8)
                    activeComposer.f0(onNavigatePrediction)
                }
                val changed17 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829548501, navController)
                var onNavigateDetail = activeComposer.L()
                if (changed17 || onNavigateDetail === U.l_2.a) {
                    onNavigateDetail = RouteAction(navController, 9)
                    activeComposer.f0(onNavigateDetail)
                }
                activeComposer.q(false)
                // Every callback is a positional argument and most share one type, so swapping two
                // lines here still compiles and only changes which action each parameter performs.
                z_2.b(
                    onNavigateToPatientForm as b7.a_2<Unit>,
                    onNavigateHome as b7.c_2<Any?, Unit>,
                    onNavigateToMeals as b7.a_2<Unit>,
                    onNavigateToAdd as b7.a_2<Unit>,
                    onNavigateToCamera as b7.a_2<Unit>,
                    onNavigateToVoice as b7.a_2<Unit>,
                    onNavigateToAnalysis as b7.a_2<Unit>,
                    onNavigateToDocuments as b7.a_2<Unit>,
                    onNavigateToLogin as b7.a_2<Unit>,
                    onNavigateToEditForm as b7.a_2<Unit>,
                    onNavigateToPlots as b7.a_2<Unit>,
                    onNavigateToSettings as b7.a_2<Unit>,
                    onNavigateToHistory as b7.a_2<Unit>,
                    onNavigateToRendezVous as b7.a_2<Unit>,
                    onNavigateToProfiles as b7.a_2<Unit>,
                    onNavigateToAlarm as b7.a_2<Unit>,
                    onNavigatePrediction as b7.a_2<Unit>,
                    onNavigateDetail as b7.a_2<Unit>,
                    null,
                    activeComposer,
                    0,
                    0,
                )
                B_2.a
            }

            25 -> {
                // Branches 25 and 26 both render PatientListScreen; they differ in the factory
                // indices, the list mode and whether onAdd is given.
                activeComposer.V(829557194)
                val changed = activeComposer.i(navController)
                var onNavigate = activeComposer.L()
                if (changed || onNavigate === U.l_2.a) {
                    onNavigate = RouteAction(navController, 17)
                    activeComposer.f0(onNavigate)
                }
                val changed1 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829559716, navController)
                var navigationMatcher = activeComposer.L()
                if (changed1 || navigationMatcher === U.l_2.a) {
                    navigationMatcher = RouteNavigator(navController, 5)
                    activeComposer.f0(navigationMatcher)
                }
                val changed2 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829563036, navController)
                var onNavigateToChat = activeComposer.L()
                if (changed2 || onNavigateToChat === U.l_2.a) {
                    onNavigateToChat = RouteAction(navController, 18)
                    activeComposer.f0(onNavigateToChat)
                }
                val changed3 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829566292, navController)
                var onSelectPatient = activeComposer.L()
                if (changed3 || onSelectPatient === U.l_2.a) {
                    // SharedPatientNavigator (index 0 here, 1 in the next branch) is the
                    // two-argument callback, so it is cast to b7.e_2 rather than a_2 or c_2.
                    onSelectPatient = SharedPatientNavigator(navController, 0)
                    activeComposer.f0(onSelectPatient)
                }
                activeComposer.q(false)
                // onAdd is built inline and never read through L(), so a new IdRouteAction is
                // created on every invoke, unlike the four cached callbacks above.
                PatientListScreen(
                    onNavigate as b7.a_2<Unit>,
                    navigationMatcher as b7.c_2<Any?, Unit>,
                    onNavigateToChat as b7.a_2<Unit>,
                    onSelectPatient as b7.e_2<Any?, Any?, Unit>,
                    PatientListMode.MY_PATIENTS,
                    null,
                    activeComposer,
                    24576,
                    // Sans id, la fiche prend l'id par défaut de sa route (-1) : un nouveau patient.
                    onAdd = IdRouteAction(navController, -1L, 0) as b7.a_2<Unit>,
                )
                B_2.a
            }

            26 -> {
                activeComposer.V(829579050)
                val changed = activeComposer.i(navController)
                var currentPatient = activeComposer.L()
                if (changed || currentPatient === U.l_2.a) {
                    // The callbacks here use RouteAction 19 and 20 and RouteNavigator 6, so this
                    // search list and the previous list navigate to different places.
                    currentPatient = RouteAction(navController, 19)
                    activeComposer.f0(currentPatient)
                }
                val changed1 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829581572, navController)
                var navigationMatcher = activeComposer.L()
                if (changed1 || navigationMatcher === U.l_2.a) {
                    navigationMatcher = RouteNavigator(navController, 6)
                    activeComposer.f0(navigationMatcher)
                }
                val changed2 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829584892, navController)
                var onNavigate = activeComposer.L()
                if (changed2 || onNavigate === U.l_2.a) {
                    onNavigate = RouteAction(navController, 20)
                    activeComposer.f0(onNavigate)
                }
                val changed3 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829588148, navController)
                var onSelectPatient = activeComposer.L()
                if (changed3 || onSelectPatient === U.l_2.a) {
                    onSelectPatient = SharedPatientNavigator(navController, 1)
                    activeComposer.f0(onSelectPatient)
                }
                activeComposer.q(false)
                // No onAdd argument is given here, so only the MY_PATIENTS list receives an add
                // action from this class.
                PatientListScreen(
                    currentPatient as b7.a_2<Unit>,
                    navigationMatcher as b7.c_2<Any?, Unit>,
                    onNavigate as b7.a_2<Unit>,
                    onSelectPatient as b7.e_2<Any?, Any?, Unit>,
                    PatientListMode.PLATFORM_SEARCH,
                    null,
                    activeComposer,
                    24576,
                )
                B_2.a
            }

            else -> {
                // Here patientId defaults to 0L without a positivity check, so a missing id
                // reaches the dashboard and every IdRouteAction as 0.
                val patientId = it.b()?.getLong("patientId") ?: 0L
                activeComposer.V(829608874)
                val changed = activeComposer.i(navController)
                var onSessionExpired = activeComposer.L()
                if (changed || onSessionExpired === U.l_2.a) {
                    // onSessionExpired depends only on navController, so it is not rebuilt when
                    // the patient id changes.
                    onSessionExpired = RouteAction(navController, 21)
                    activeComposer.f0(onSessionExpired)
                }
                // Kotlin's `or` does not short-circuit, so f(patientId) runs even when the first
                // check returns true; if either returns true, the IdRouteAction is rebuilt with
                // the current id, otherwise the one holding the earlier id is kept.
                val changed1 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829611299, navController) or
                        activeComposer.f(patientId)
                var onNavigateToProfiles = activeComposer.L()
                if (changed1 || onNavigateToProfiles === U.l_2.a) {
                    // IdRouteAction indices 0 to 3 select the four patient-specific targets; each
                    // captures patientId when it is created, so a reused object keeps the id it
                    // was built with.
                    onNavigateToProfiles = IdRouteAction(navController, patientId, 0)
                    activeComposer.f0(onNavigateToProfiles)
                }
                val changed2 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829614503, navController) or
                        activeComposer.f(patientId)
                var onNavigateToRendezVous = activeComposer.L()
                if (changed2 || onNavigateToRendezVous === U.l_2.a) {
                    onNavigateToRendezVous = IdRouteAction(navController, patientId, 1)
                    activeComposer.f0(onNavigateToRendezVous)
                }
                val changed3 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829617859, navController) or
                        activeComposer.f(patientId)
                var onNavigateToAlarm = activeComposer.L()
                if (changed3 || onNavigateToAlarm === U.l_2.a) {
                    onNavigateToAlarm = IdRouteAction(navController, patientId, 2)
                    activeComposer.f0(onNavigateToAlarm)
                }
                val changed4 =
                    com.google.android.recaptcha.internal.a_2.v(activeComposer, false, 829621058, navController) or
                        activeComposer.f(patientId)
                var onNavigatePrediction = activeComposer.L()
                if (changed4 || onNavigatePrediction === U.l_2.a) {
                    onNavigatePrediction = IdRouteAction(navController, patientId, 3)
                    activeComposer.f0(onNavigatePrediction)
                }
                activeComposer.q(false)
                // The dashboard gets the raw patientId plus five zero-argument callbacks: one
                // RouteAction (index 21) and four IdRouteAction values, in this positional order.
                PatientDashboardScreen(
                    patientId,
                    onSessionExpired as b7.a_2<Unit>,
                    onNavigateToProfiles as b7.a_2<Unit>,
                    onNavigateToRendezVous as b7.a_2<Unit>,
                    onNavigateToAlarm as b7.a_2<Unit>,
                    onNavigatePrediction as b7.a_2<Unit>,
                    null,
                    activeComposer,
                    0,
                )
                B_2.a
            }
        }
    }
}
