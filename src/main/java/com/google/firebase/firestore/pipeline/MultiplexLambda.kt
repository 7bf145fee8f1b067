/*
 * Runs one of fifteen numbered bodies, or a fallback, behind a single one-argument function,
 * chosen by the kind fixed at construction. The captured and extra values have no fixed type: each
 * branch casts them, and p0, to what that branch needs. Most branches fill a list scope: they emit
 * fixed blocks and data-driven item lists for screens built from journal, medication, prediction,
 * validation and data-sharing state. One branch registers every navigation route on a builder.
 * Others open the phone dialer, show a toast, remove a callback or store a string. Each call is
 * independent; no state is kept between calls.
 */
package com.google.firebase.firestore.pipeline

import app.renralin.actions.MultiActionFunction1
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.call.CallManager
import com.branerex.data.entity.Humeur
import com.branerex.data.entity.NiveauStress
import com.branerex.data.entity.QualiteSommeil
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.pipeline.evaluation.EvaluationContext
import app.ui.screens.ItemContentWrapper
import app.ui.screens.ItemContentWrapper as FlowCollectorAdapter
import java.util.ArrayList
import app.ui.screens.ItemKeyAdapter as LazyItemContent
import app.navigation.NavRouteContent
import app.navigation.NavRouteLambda
import app.navigation.ScreenComposer
import results.ResultSink
import app.ui.screens.CallbackDispatcher
import screens.DataSharingLambdas
import app.ui.screens.EntryFormLambda
import app.ui.screens.FieldSelector
import app.ui.screens.GlucoseCardContent2
import app.ui.screens.IndexAccessor
import app.ui.screens.ItemKeyAdapter
import app.ui.screens.JournalEntryCard
import app.ui.screens.LambdaHolderFour
import app.ui.screens.LambdaHolderOne
import app.ui.screens.LambdaHolderTwo
import app.ui.screens.LazyItemContent3
import app.ui.screens.LazyItemRenderer
import app.ui.screens.ListItemRenderer
import app.ui.screens.PaddedContentLambda
import screens.ResultsLambdas
import app.ui.ScreenSlotContent
import app.viewmodel.DataSharingUiState
import app.viewmodel.EntriesUiState
import app.viewmodel.JournalViewModel
import app.viewmodel.MealRepository
import app.viewmodel.MedicamentUiState
import app.viewmodel.MedicamentViewModel
import app.viewmodel.PatientListViewModel
import app.viewmodel.PredictiveUiState
import app.viewmodel.ValidationViewModel
import app.viewmodel.ValidationsUiState

/** One function object that runs one of several lambda bodies, chosen by [kind]. */
class MultiplexLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : b7.c_2<Any?, Any?> {
  /**
   * Casts are unchecked until they run, so a p0, captured or extra of the wrong type for the kind
   * throws ClassCastException at that branch. The result is whatever the branch's last expression
   * yields; kind 14 returns null and the fallback returns Unit.
   */
  override fun invoke(p0: Any?): Any? =
      when (kind) {
        0 -> {
          val document = p0 as MutableDocument
          // The document, captured and extra are handed straight to Field.a, and its result is the
          // result of this call.
          Field.a(captured as Field, extra as EvaluationContext, document)
        }

        1 -> {
          val phone = p0 as String
          // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; it does not
          // place the call. A phone value of "0612" becomes the URI tel:0612.
          val intent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phone") }
          // NEW_TASK is needed because captured may be any Context, not only an Activity; starting
          // an activity from a non-Activity context without it throws. Once the dialer is started,
          // extra's value is set to false.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          (captured as Context).startActivity(intent)
          (extra as U.X_2<Any?>).value = false
        }

        2 -> {
          val simpleNavBuilder = p0 as X1.B_2
          // Every route below shares this controller, and all but two build their content as
          // NavRouteContent(navController, n). The n values are not in route order (patient/edit
          // uses 0), so each route must keep its own n.
          val navController = captured as X1.D_2
          // In every registration here, the last argument is 254 when the argument list is null
          // and 252 when a list is given; new routes follow the same pairing.
          z4.b_2.o(
              simpleNavBuilder,
              "splash",
              null,
              c0.a_2(NavRouteContent(navController, 5), true, -1689190880),
              254)
          z4.b_2.o(
              simpleNavBuilder,
              "onboarding",
              null,
              c0.a_2(NavRouteContent(navController, 10), true, 1887638039),
              254)
          z4.b_2.o(
              simpleNavBuilder,
              "login",
              null,
              c0.a_2(NavRouteContent(navController, 16), true, 618967960),
              254)
          z4.b_2.o(
              simpleNavBuilder,
              "dashboard",
              null,
              c0.a_2(NavRouteContent(navController, 24), true, -649702119),
              254)
          z4.b_2.o(
              simpleNavBuilder,
              "patients",
              null,
              c0.a_2(NavRouteContent(navController, 25), true, -1918372198),
              254)
          z4.b_2.o(
              simpleNavBuilder,
              "patients/search",
              null,
              c0.a_2(NavRouteContent(navController, 26), true, 1107925019),
              254)
          // Each name given to X1.f_2.f must match a {placeholder} in the route string. This path
          // route has the single placeholder patientId.
          z4.b_2.o(
              simpleNavBuilder,
              "patient/{patientId}",
              J5.G_2.D(X1.f_2.f("patientId", NavRouteLambda(1))),
              c0.a_2(NavRouteContent(navController, 27), true, -160745060),
              252)
          // A query-style placeholder, patient/edit?patientId={patientId}, still needs its
          // argument declared here like a path one.
          z4.b_2.o(
              simpleNavBuilder,
              "patient/edit?patientId={patientId}",
              J5.G_2.D(X1.f_2.f("patientId", MultiActionFunction1(22))),
              c0.a_2(NavRouteContent(navController, 0), true, -1429415139),
              252)
          z4.b_2.o(
              simpleNavBuilder,
              "glucose/{patientId}",
              J5.G_2.D(X1.f_2.f("patientId", MultiActionFunction1(23))),
              c0.a_2(NavRouteContent(navController, 1), true, 1596882078),
              252)
          z4.b_2.o(
              simpleNavBuilder,
              "medicaments/{patientId}",
              J5.G_2.D(X1.f_2.f("patientId", MultiActionFunction1(24))),
              c0.a_2(NavRouteContent(navController, 2), true, 328211999),
              252)
          z4.b_2.o(
              simpleNavBuilder,
              "rendezvous?patientId={patientId}",
              J5.G_2.D(X1.f_2.f("patientId", MultiActionFunction1(25))),
              c0.a_2(NavRouteContent(navController, 3), true, 435560459),
              252)
          // With two placeholders, the arguments go into an array through P6.n_2.L instead of
          // J5.G_2.D, one entry per name.
          z4.b_2.o(
              simpleNavBuilder,
              "rendezvous/edit?rdvId={rdvId}&patientId={patientId}",
              P6.n_2.L(
                  arrayOf<X1.e_2>(
                      X1.f_2.f("rdvId", MultiActionFunction1(26)),
                      X1.f_2.f("patientId", MultiActionFunction1(27)))),
              c0.a_2(NavRouteContent(navController, 4), true, -833109620),
              252)
          z4.b_2.o(
              simpleNavBuilder,
              "chatbot?patientId={patientId}",
              J5.G_2.D(X1.f_2.f("patientId", MultiActionFunction1(28))),
              c0.a_2(NavRouteContent(navController, 6), true, -2101779699),
              252)
          z4.b_2.o(
              simpleNavBuilder,
              "repas_analyse",
              null,
              c0.a_2(NavRouteContent(navController, 7), true, 924517518),
              254)
          z4.b_2.o(
              simpleNavBuilder,
              "data_sharing?tab={tab}",
              J5.G_2.D(X1.f_2.f("tab", MultiActionFunction1(29))),
              c0.a_2(NavRouteContent(navController, 8), true, -344152561),
              252)
          z4.b_2.o(
              simpleNavBuilder,
              "messagerie",
              null,
              c0.a_2(NavRouteContent(navController, 9), true, -1612822640),
              254)
          // This route, unlike the NavRouteContent ones, gets ScreenComposer built with the
          // controller first and extra, cast to CallManager, second.
          z4.b_2.o(
              simpleNavBuilder,
              "messagerie/{conversationId}?interlocuteur={interlocuteur}",
              P6.n_2.L(
                  arrayOf<X1.e_2>(
                      X1.f_2.f("conversationId", NavRouteLambda(0)),
                      X1.f_2.f("interlocuteur", NavRouteLambda(2)))),
              c0.a_2(ScreenComposer(navController, extra as CallManager), true, 1413474577),
              252)
          z4.b_2.o(
              simpleNavBuilder,
              "videocall/{roomName}?interlocuteur={interlocuteur}&audioOnly={audioOnly}",
              P6.n_2.L(
                  arrayOf<X1.e_2>(
                      X1.f_2.f("roomName", NavRouteLambda(3)),
                      X1.f_2.f("interlocuteur", NavRouteLambda(4)),
                      X1.f_2.f("audioOnly", NavRouteLambda(5)))),
              c0.a_2(NavRouteContent(navController, 11), true, 144804498),
              252)
          // ScreenComposer is built here with the CallManager first and the controller second, the
          // opposite order to the messagerie route.
          z4.b_2.o(
              simpleNavBuilder,
              "voip_call",
              null,
              c0.a_2(ScreenComposer(extra as CallManager, navController), true, -1123865581),
              254)
          z4.b_2.o(
              simpleNavBuilder,
              "shared_patient/{patientUid}?patientNom={patientNom}",
              P6.n_2.L(
                  arrayOf<X1.e_2>(
                      X1.f_2.f("patientUid", NavRouteLambda(6)),
                      X1.f_2.f("patientNom", NavRouteLambda(7)))),
              c0.a_2(NavRouteContent(navController, 12), true, 1902431636),
              252)
          z4.b_2.o(
              simpleNavBuilder,
              "settings",
              null,
              c0.a_2(NavRouteContent(navController, 13), true, -238506326),
              254)
          z4.b_2.o(
              simpleNavBuilder,
              "reports",
              null,
              c0.a_2(NavRouteContent(navController, 14), true, -1507176405),
              254)
          z4.b_2.o(
              simpleNavBuilder,
              "profile",
              null,
              c0.a_2(NavRouteContent(navController, 15), true, 1519120812),
              254)
          z4.b_2.o(
              simpleNavBuilder,
              "journal?patientId={patientId}",
              J5.G_2.D(X1.f_2.f("patientId", NavRouteLambda(8))),
              c0.a_2(NavRouteContent(navController, 17), true, 250450733),
              252)
          z4.b_2.o(
              simpleNavBuilder,
              "pedometer?patientId={patientId}",
              J5.G_2.D(X1.f_2.f("patientId", MultiActionFunction1(20))),
              c0.a_2(NavRouteContent(navController, 18), true, -1018219346),
              252)
          z4.b_2.o(
              simpleNavBuilder,
              "validations",
              null,
              c0.a_2(NavRouteContent(navController, 19), true, 2008077871),
              254)
          z4.b_2.o(
              simpleNavBuilder,
              "community",
              null,
              c0.a_2(NavRouteContent(navController, 20), true, 739407792),
              254)
          z4.b_2.o(
              simpleNavBuilder,
              "mes_avis",
              null,
              c0.a_2(NavRouteContent(navController, 21), true, -529262287),
              254)
          z4.b_2.o(
              simpleNavBuilder,
              "family",
              null,
              c0.a_2(NavRouteContent(navController, 22), true, -1797932366),
              254)
          // This is the last route registered; the branch returns what this final call yields.
          z4.b_2.o(
              simpleNavBuilder,
              "predictive?patientId={patientId}",
              J5.G_2.D(X1.f_2.f("patientId", MultiActionFunction1(21))),
              c0.a_2(NavRouteContent(navController, 23), true, 1228364851),
              252)
        }

        3 -> {
          val scope = p0 as A.i
          // LazyItemContent and FlowCollectorAdapter in this file are import aliases of
          // ItemKeyAdapter and ItemContentWrapper, so each list below is built from the same
          // adapter classes.
          val availableMedecins = (captured as DataSharingUiState).availableMedecins
          // The count and all three adapters come from the same availableMedecins list, so they
          // stay aligned. With three doctors, O receives 3 and three adapters over that list.
          scope.O(
              availableMedecins.size,
              LazyItemContent(22, NavRouteLambda(24), availableMedecins),
              ItemContentWrapper(8, availableMedecins),
              c0.a_2(
                  LazyItemRenderer(availableMedecins, extra as PatientListViewModel, 1),
                  true,
                  -632812321))
          // The footer is added after the list, so it comes after the last doctor.
          A.i.N(scope, DataSharingLambdas.footer)
        }

        4 -> {
          val scope = p0 as A.i
          // The list is every constant of the Humeur enum, in declaration order, not data from
          // state.
          val entries = Humeur.entries
          // Captured, cast to Humeur, and extra, cast to a one-argument callback, go into
          // LazyItemContent3 with discriminator 2. Kinds 5 and 6 repeat this shape with 3 and 1.
          scope.O(
              entries.size,
              ItemKeyAdapter(0, FieldSelector(5), entries),
              IndexAccessor(entries, 1),
              c0.a_2(
                  LazyItemContent3(
                      entries,
                      captured as Humeur,
                      extra as b7.c_2<Any?, Unit>,
                      2),
                  true,
                  -632812321))
        }

        5 -> {
          val scope = p0 as A.i
          val entries = NiveauStress.entries
          // Same layout as kind 4, over every NiveauStress constant, with ItemKeyAdapter variant 1
          // and IndexAccessor variant 2.
          scope.O(
              entries.size,
              ItemKeyAdapter(1, FieldSelector(4), entries),
              IndexAccessor(entries, 2),
              c0.a_2(
                  LazyItemContent3(
                      entries,
                      captured as NiveauStress,
                      extra as b7.c_2<Any?, Unit>,
                      3),
                  true,
                  -632812321))
        }

        6 -> {
          val scope = p0 as A.i
          val entries = QualiteSommeil.entries
          // LazyItemContent(29, …) is the ItemKeyAdapter alias, so this key adapter is the same
          // class as in kinds 4 and 5, only with another variant number.
          scope.O(
              entries.size,
              LazyItemContent(29, FieldSelector(3), entries),
              IndexAccessor(entries, 0),
              c0.a_2(
                  LazyItemContent3(
                      entries,
                      captured as QualiteSommeil,
                      extra as b7.c_2<Any?, Unit>,
                      1),
                  true,
                  -632812321))
        }

        7 -> {
          val scope = p0 as A.i
          val state = captured as U.X_2<Any?>
          // lambdaB is always added first and lambdaE always last; everything between depends on
          // the current EntriesUiState.
          A.i.N(scope, LambdaHolderTwo.lambdaB)
          // state.value is read again at each check, not cached, so every test sees the value held
          // at that moment.
          val glucose = (state.value as EntriesUiState).glucose
          if (glucose != null) {
            val glucoseValue = glucose.toDouble()
            // The glucose card is added only when glucose is not null, and it gets the value as a
            // Double.
            A.i.N(scope, c0.a_2(GlucoseCardContent2(1, glucoseValue), true, 1556376416))
          }
          // When showForm is true, only the form goes between the fixed blocks; the selected
          // entry, the list and lambdaD are all skipped.
          if ((state.value as EntriesUiState).showForm) {
            A.i.N(
                scope,
                c0.a_2(EntryFormLambda(extra as JournalViewModel, state), true, 1328426651))
          } else {
            val selectedEntry = (state.value as EntriesUiState).selectedEntry
            if (selectedEntry != null) {
              A.i.N(scope, c0.a_2(JournalEntryCard(selectedEntry, 1), true, -1130411207))
            }
            // lambdaC is added only when there are entries, and it comes before their list.
            if (!(state.value as EntriesUiState).entries.isEmpty()) {
              A.i.N(scope, LambdaHolderTwo.lambdaC)
              // The list is built from what P6.m_2.x0 returns for the entries and 30, and the
              // count and adapters below all use that result.
              val visibleEntries = P6.m_2.x0((state.value as EntriesUiState).entries, 30)
              scope.O(
                  visibleEntries.size,
                  ItemKeyAdapter(2, FieldSelector(6), visibleEntries),
                  ItemContentWrapper(13, visibleEntries),
                  c0.a_2(ListItemRenderer(2, visibleEntries), true, -632812321))
            }
            // lambdaD needs all three conditions. With no entries, no selected entry and isLoading
            // true, nothing is added here, and only the fixed blocks and any glucose card appear.
            if ((state.value as EntriesUiState).entries.isEmpty() &&
                (state.value as EntriesUiState).selectedEntry == null &&
                !(state.value as EntriesUiState).isLoading) {
              A.i.N(scope, LambdaHolderTwo.lambdaD)
            }
          }
          A.i.N(scope, LambdaHolderTwo.lambdaE)
        }

        8 -> {
          val scope = p0 as A.i
          A.i.N(scope, LambdaHolderFour.lambdaE)
          // The list is filteredMedicaments from the state's current value, placed between lambdaE
          // and lambdaF; each item's renderer gets extra as MedicamentViewModel.
          val filteredMedicaments = ((captured as U.X_2<Any?>).value as MedicamentUiState).filteredMedicaments
          scope.O(
              filteredMedicaments.size,
              ItemKeyAdapter(3, FieldSelector(9), filteredMedicaments),
              ItemContentWrapper(14, filteredMedicaments),
              c0.a_2(
                  LazyItemRenderer(
                      filteredMedicaments,
                      extra as MedicamentViewModel,
                      2),
                  true,
                  -632812321))
          A.i.N(scope, LambdaHolderFour.lambdaF)
        }

        9 -> {
          val scope = p0 as A.i
          // The results come from captured as a plain ArrayList, not from a state holder, so the
          // list is the one given when this object was built.
          val results = captured as ArrayList<*>
          scope.O(
              results.size,
              ItemKeyAdapter(8, FieldSelector(18), results),
              FlowCollectorAdapter(results, 9),
              c0.a_2(LazyItemRenderer(results, extra as b7.e_2<Any?, Any?, Any?>, 3), true, -632812321))
          // The footer is added after all result rows.
          A.i.N(scope, ResultsLambdas.footer)
        }

        10 -> {
          val scope = p0 as A.i
          A.i.N(scope, LambdaHolderOne.lambdaC)
          val state = captured as U.X_2<Any?>
          // Slots 13, 14 and 16 are always added; ScreenSlotContent picks what to show from the
          // number and reads the same state.
          A.i.N(scope, c0.a_2(ScreenSlotContent(state, 13), true, 1564088083))
          A.i.N(scope, c0.a_2(ScreenSlotContent(state, 14), true, -241415212))
          // Slot 15 is added only when predictions is not empty, so with no predictions the order
          // goes 13, 14, 16.
          if (!(state.value as PredictiveUiState).predictions.isEmpty()) {
            A.i.N(scope, c0.a_2(ScreenSlotContent(state, 15), true, 900344887))
          }
          A.i.N(scope, c0.a_2(ScreenSlotContent(state, 16), true, -2046918507))
          A.i.N(
              scope,
              c0.a_2(PaddedContentLambda(extra as MealRepository, state), true, 442545494))
          // lambdaD is added only when warning is non-null, after the PaddedContentLambda block
          // and before the closing lambdaE.
          if ((state.value as PredictiveUiState).warning != null) {
            A.i.N(scope, LambdaHolderOne.lambdaD)
          }
          A.i.N(scope, LambdaHolderOne.lambdaE)
        }

        11 -> {
          // When p0 is true, a is called on captured with null. When it is false, extra as Context
          // shows a long toast with the camera-permission text.
          if (p0 as Boolean) {
            (captured as c.g_2).a(null)
          } else {
            Toast.makeText(
                    extra as Context,
                    "Permission camera requise pour prendre une photo",
                    Toast.LENGTH_LONG)
                .show()
          }
        }

        12 -> {
          val scope = p0 as A.i
          // The holder is typed as U.S0_2<*>, which works because U.X_2 is assignable to it; that
          // is the type LazyItemContent3 takes in this call.
          val state: U.S0_2<*> = captured as U.X_2<Any?>
          val validations = (state.value as ValidationsUiState).validations
          // Keys here come from CallbackDispatcher(14), not FieldSelector, and the count and
          // adapters all use the same validations list.
          scope.O(
              validations.size,
              ItemKeyAdapter(18, CallbackDispatcher(14), validations),
              ItemContentWrapper(26, validations),
              c0.a_2(
                  LazyItemContent3(validations, extra as ValidationViewModel, state, 8),
                  true,
                  -632812321))
        }

        13 -> {
          // p0 must be a Throwable or the cast throws before removeCallbacks is called; otherwise
          // p0 is not used.
          val e = p0 as Throwable
          (captured as n7.c_2).c.removeCallbacks(extra as M4.G_2)
        }

        14 -> {
          val preferences = p0 as G1.b_2
          val sink = captured as ResultSink
          val value = extra as String
          // The string is first written to preferences under ResultSink.valueKey, then the same
          // preferences and value go to the sink, in that order.
          preferences.e(ResultSink.valueKey, value)
          sink.storeValue(preferences, value)
          null
        }

        else -> {
          // Every kind not matched above, negative ones included, lands here, and p0 must be a
          // Throwable or the cast fails.
          val e = p0 as Throwable
          // The b property of extra is read and passed to f on captured.
          val owner = (extra as v7.b_2).b
          (captured as v7.c_2).f(owner)
          Unit
        }
      }
}
