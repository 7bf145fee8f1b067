/*
 * Builds the view models and screen-level objects for one view-model scope: get() switches on
 * providerId from 0 to 26 and constructs a new object on each call. Services come from
 * ApplicationComponent provider fields, which are numbered as in CoreServiceProvider; provider10,
 * for example, yields the AnalysisRepository that class builds as id 9. Eleven of the branches
 * also take the scope's SavedStateHandle. An id outside 0 to 26 throws AssertionError.
 */
package app.di

import app.ui.screens.HistoryViewModel
import app.ui.screens.SharedPatientViewModel
import app.viewmodel.AppointmentState
import app.viewmodel.ChatbotViewModel
import app.viewmodel.CommunityViewModel
import app.viewmodel.ConfirmationController
import app.viewmodel.ContactRepository
import app.viewmodel.ConversationViewModel
import app.viewmodel.DataSharingViewModel
import app.viewmodel.DoctorViewModel
import app.viewmodel.FamilyViewModel
import app.viewmodel.GlucoseViewModel
import app.viewmodel.JournalViewModel
import app.viewmodel.LoginUiState
import app.viewmodel.MainViewModel
import app.viewmodel.MealRepository
import app.viewmodel.MedicamentViewModel
import app.viewmodel.MessagerieViewModel
import app.viewmodel.PatientLookupViewModel
import app.viewmodel.PatientSummaryViewModel
import app.viewmodel.PatientViewModel
import app.viewmodel.PreferencesViewModel
import app.viewmodel.ProfileRepository
import app.viewmodel.ReportViewModel
import app.viewmodel.ScreenViewModel
import app.viewmodel.SharingViewModel
import app.viewmodel.StepCounterViewModel
import app.viewmodel.ValidationViewModel

/**
 * Holds both the application component and one ViewModelComponent, so objects built with
 * scope.savedStateHandle are bound to that scope, while their services come from the application
 * component.
 */
class FeatureServiceProvider(
  val component: ApplicationComponent,
  val scope: ViewModelComponent,
  val providerId: Int,
) : Z5.c_2<Any> {
  override fun get(): Any {
    val scope = scope
    val component = component
    val providerId = providerId
    return when (providerId) {
      // ProfileRepository, like ContactRepository and MealRepository below, is built here among
      // the view models rather than in CoreServiceProvider, so each get() call yields a new one.
      0 -> ProfileRepository(component.provider8.get() as sync.AuthRepository,component.provider7.get() as app.sync.BackupRepository)
      // Seven services plus the handle; provider10 is AnalysisRepository (core id 9) and
      // provider13 is FirebaseAuthRepository (core id 13).
      1 -> ChatbotViewModel(scope.savedStateHandle, component.provider10.get() as app.sync.AnalysisRepository,component.provider11.get() as app.sync.PatientSync,component.provider12.get() as app.sync.GlucoseRepository,component.provider8.get() as sync.AuthRepository,component.provider13.get() as app.sync.FirebaseAuthRepository,component.provider14.get() as app.sync.DoctorRepository,component.provider15.get() as app.sync.ChatRepository)
      2 -> CommunityViewModel(component.provider8.get() as sync.AuthRepository,component.provider16.get() as app.sync.FirestoreDataSource,component.provider17.get() as app.notify.NotificationClient)
      // Taking CloudFileRepository (provider29) means the first ConversationViewModel can trigger
      // construction of most of the core graph.
      3 -> ConversationViewModel(scope.savedStateHandle, component.provider18.get() as app.sync.ChatRepository2,component.provider8.get() as sync.AuthRepository,component.provider29.get() as app.sync.CloudFileRepository)
      4 -> MessagerieViewModel(component.provider18.get() as app.sync.ChatRepository2,component.provider8.get() as sync.AuthRepository)
      // Ten arguments; the pending-operation DAO is read straight from the database rather than
      // through a provider, and SettingsStore comes from provider0 (core id 0).
      5 -> DataSharingViewModel(component.provider11.get() as app.sync.PatientSync,component.provider12.get() as app.sync.GlucoseRepository,component.provider19.get() as app.sync.RendezVousSync,component.provider20.get() as app.sync.MedicamentBackup,component.provider8.get() as sync.AuthRepository,component.provider21.get() as app.speech.NetworkMonitor,component.provider7.get() as app.sync.BackupRepository,component.provider0.get() as app.sync.SettingsStore,(component.provider6.get() as com.branerex.data.database.BranerexDatabase).pendingOperationDao(),component.provider22.get() as app.sync.DataSharingRepository)
      6 -> DoctorViewModel(component.provider22.get() as app.sync.DataSharingRepository,component.provider8.get() as sync.AuthRepository,component.provider11.get() as app.sync.PatientSync,component.provider12.get() as app.sync.GlucoseRepository,component.provider4.get() as app.sync.DoctorReviewRepository,component.provider23.get() as app.sync.LocationFetcher)
      7 -> FamilyViewModel(component.provider24.get() as app.sync.AlertFirestoreSource)
      8 -> GlucoseViewModel(scope.savedStateHandle, component.provider12.get() as app.sync.GlucoseRepository,component.provider11.get() as app.sync.PatientSync,component.provider10.get() as app.sync.AnalysisRepository)
      9 -> JournalViewModel(scope.savedStateHandle, component.provider25.get() as app.sync.JournalRepository,component.provider12.get() as app.sync.GlucoseRepository)
      10 -> {
        // the database is resolved but not handed to the view model
        component.provider6.get() as com.branerex.data.database.BranerexDatabase
        val viewModel = ScreenViewModel()
        // The LoginUiState created here goes only to p7.a0_2.b and is not stored in the view
        // model; the value returned is the argument-free ScreenViewModel from the line above.
        p7.a0_2.b(LoginUiState())
        viewModel
      }
      11 -> MedicamentViewModel(scope.savedStateHandle, component.provider20.get() as app.sync.MedicamentBackup,component.provider11.get() as app.sync.PatientSync)
      // HistoryViewModel takes FirebaseAuth and Firestore directly (provider3, provider2) rather
      // than through a repository, plus DoctorReviewRepository from provider4.
      12 -> HistoryViewModel(component.provider3.get() as com.google.firebase.auth.FirebaseAuth,component.provider2.get() as com.google.firebase.firestore.FirebaseFirestore,component.provider4.get() as app.sync.DoctorReviewRepository)
      13 -> PreferencesViewModel(component.provider0.get() as app.sync.SettingsStore)
      14 -> PatientSummaryViewModel(scope.savedStateHandle, component.provider11.get() as app.sync.PatientSync,component.provider12.get() as app.sync.GlucoseRepository,component.provider20.get() as app.sync.MedicamentBackup,component.provider19.get() as app.sync.RendezVousSync)
      // Needs scope.savedStateHandle, so it can only be built through a ViewModelComponent that
      // supplies one.
      15 -> ContactRepository(scope.savedStateHandle, component.provider11.get() as app.sync.PatientSync,component.provider8.get() as sync.AuthRepository)
      16 -> PatientViewModel(component.provider11.get() as app.sync.PatientSync)
      17 -> SharingViewModel(component.provider8.get() as sync.AuthRepository,component.provider22.get() as app.sync.DataSharingRepository,component.provider11.get() as app.sync.PatientSync)
      // Here the handle comes before the context, while AppointmentState (id 21) takes the context
      // first; mixing them up fails at compile time because the types differ.
      18 -> StepCounterViewModel(scope.savedStateHandle, component.graphContext.context,component.provider12.get() as app.sync.GlucoseRepository)
      19 -> MealRepository(scope.savedStateHandle, component.provider12.get() as app.sync.GlucoseRepository,component.provider11.get() as app.sync.PatientSync,component.provider10.get() as app.sync.AnalysisRepository)
      20 -> PatientLookupViewModel(component.provider11.get() as app.sync.PatientSync,component.provider23.get() as app.sync.LocationFetcher,component.provider8.get() as sync.AuthRepository)
      // The only branch that uses provider26 (ConversationFlows) and provider27
      // (FirestoreCollectionSource), giving eight arguments in all.
      21 -> AppointmentState(component.graphContext.context,scope.savedStateHandle, component.provider19.get() as app.sync.RendezVousSync,component.provider11.get() as app.sync.PatientSync,component.provider8.get() as sync.AuthRepository,component.provider22.get() as app.sync.DataSharingRepository,component.provider26.get() as app.sync.ConversationFlows,component.provider27.get() as app.sync.FirestoreCollectionSource)
      // The only branch here that takes both chat stores, ChatRepository from provider15 and
      // ChatRepository2 from provider18, along with JournalSyncSource.
      22 -> ConfirmationController(component.provider10.get() as app.sync.AnalysisRepository,component.provider28.get() as app.sync.JournalSyncSource,component.provider15.get() as app.sync.ChatRepository,component.provider8.get() as sync.AuthRepository,component.provider12.get() as app.sync.GlucoseRepository,component.provider11.get() as app.sync.PatientSync,component.provider22.get() as app.sync.DataSharingRepository,component.provider18.get() as app.sync.ChatRepository2)
      23 -> ReportViewModel(component.provider29.get() as app.sync.CloudFileRepository)
      24 -> MainViewModel(component.provider0.get() as app.sync.SettingsStore,component.provider7.get() as app.sync.BackupRepository,component.provider11.get() as app.sync.PatientSync,component.provider12.get() as app.sync.GlucoseRepository,component.provider8.get() as sync.AuthRepository)
      25 -> SharedPatientViewModel(scope.savedStateHandle, component.provider22.get() as app.sync.DataSharingRepository,component.provider8.get() as sync.AuthRepository)
      // Id 26 is the highest handled; any larger providerId falls through to the AssertionError
      // branch.
      26 -> ValidationViewModel(component.provider14.get() as app.sync.DoctorRepository,component.provider8.get() as sync.AuthRepository)
      else -> throw AssertionError(providerId)
    }
  }
}
