/*
 * Builds the application-level services by number: get() switches on providerId and, for ids 0
 * through 29, calls a constructor or a getInstance factory, taking each argument from another
 * component.providerN field and casting it to the expected type. Dependencies therefore resolve
 * recursively through the component, so one request can build a chain of services before
 * returning. Whether a result is shared or rebuilt depends on how those provider fields wrap this
 * class, since get() itself does no caching. Any other id throws AssertionError.
 */
package app.di

import app.call.CallManager
import app.call.PeerConnectionHolder
import com.branerex.data.database.BranerexDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import app.notify.NotificationClient
import app.speech.NetworkMonitor
import app.sync.AlertFirestoreSource
import app.sync.AnalysisRepository
import app.sync.AuthGateway
import sync.AuthRepository
import app.sync.BackupRepository
import app.sync.ChatRepository
import app.sync.ChatRepository2
import app.sync.CloudFileRepository
import app.sync.ConversationFlows
import app.sync.DataSharingRepository
import app.sync.DoctorRepository
import app.sync.DoctorReviewRepository
import app.sync.FirebaseAuthRepository
import app.sync.FirestoreDataSource
import app.sync.GlucoseRepository
import app.sync.JournalRepository
import app.sync.LocationFetcher
import app.sync.MedicamentBackup
import app.sync.PatientSync
import app.sync.RendezVousSync
import app.sync.SettingsStore
import app.ui.ComposeScreens

/**
 * providerId is fixed at construction, so a given instance always takes the same branch of get()
 * and always returns the same kind of object.
 */
class CoreServiceProvider(
  val component: ApplicationComponent,
  val providerId: Int,
) : Z5.c_2<Any> {
  override fun get(): Any {
    val component = component
    val providerId = providerId
    // The numbers in component.providerN are not these ids. provider2 is cast to FirebaseFirestore
    // (id 4), provider3 to FirebaseAuth (id 5), provider6 to BranerexDatabase (id 7) and provider7
    // to BackupRepository (id 6). A field wired to the wrong provider fails here with
    // ClassCastException, not when the graph is assembled.
    return when (providerId) {
      0 -> SettingsStore(component.graphContext.context)
      // Every build of id 1 also writes the new CallManager into the static
      // ComposeScreens.callManager, so the most recently built one replaces any earlier reference;
      // its inputs come from provider1 (PeerConnectionHolder, id 2) and provider4
      // (DoctorReviewRepository, id 3).
      1 -> CallManager(component.graphContext.context,component.provider1.get() as app.call.PeerConnectionHolder,component.provider4.get() as app.sync.DoctorReviewRepository).also { ComposeScreens.callManager = it }
      2 -> PeerConnectionHolder(component.graphContext.context)
      3 -> {
        // Firestore is requested before FirebaseAuth, so on a fresh graph id 4 runs and applies
        // its settings before id 5.
        val firestore = component.provider2.get() as com.google.firebase.firestore.FirebaseFirestore
        DoctorReviewRepository(component.provider3.get() as com.google.firebase.auth.FirebaseAuth,firestore)
      }
      // Firestore accepts settings only before the instance is first used, so this branch has to
      // be the first code that touches Firestore; that holds while every Firestore dependency is
      // taken from provider2.
      4 -> FirebaseFirestore.getInstance().apply { firestoreSettings = FirebaseFirestoreSettings.Builder().setPersistenceEnabled(true).build() }
      5 -> FirebaseAuth.getInstance()
      // All eight arguments come from separate provider6 lookups: the database itself plus seven
      // DAOs read from it (patient, glucose, HbA1c, medicament, rendez-vous, journal and pending
      // operations).
      6 -> BackupRepository((component.provider6.get() as com.branerex.data.database.BranerexDatabase), (component.provider6.get() as com.branerex.data.database.BranerexDatabase).patientDao(), (component.provider6.get() as com.branerex.data.database.BranerexDatabase).glucoseDao(), (component.provider6.get() as com.branerex.data.database.BranerexDatabase).hba1cDao(), (component.provider6.get() as com.branerex.data.database.BranerexDatabase).medicamentDao(), (component.provider6.get() as com.branerex.data.database.BranerexDatabase).rendezVousDao(), (component.provider6.get() as com.branerex.data.database.BranerexDatabase).journalDao(), (component.provider6.get() as com.branerex.data.database.BranerexDatabase).pendingOperationDao())
      7 -> BranerexDatabase.getInstance(component.graphContext.context)
      8 -> AuthRepository(component.provider3.get() as com.google.firebase.auth.FirebaseAuth,component.provider2.get() as com.google.firebase.firestore.FirebaseFirestore)
      // provider9 is cast to AuthGateway, built here as id 10, while FeatureServiceProvider reads
      // AnalysisRepository (id 9) from provider10, so for this pair the field numbers and ids are
      // swapped.
      9 -> AnalysisRepository(component.provider9.get() as app.sync.AuthGateway,(component.provider6.get() as com.branerex.data.database.BranerexDatabase).aiCacheDao(),component.graphContext.context)
      10 -> AuthGateway(component.provider3.get() as com.google.firebase.auth.FirebaseAuth)
      // Ids 11, 12, 19, 20 and 25 share one shape: one or two DAOs from the database plus the
      // BackupRepository from provider7.
      11 -> PatientSync((component.provider6.get() as com.branerex.data.database.BranerexDatabase).patientDao(),component.provider7.get() as app.sync.BackupRepository)
      12 -> GlucoseRepository((component.provider6.get() as com.branerex.data.database.BranerexDatabase).glucoseDao(),(component.provider6.get() as com.branerex.data.database.BranerexDatabase).hba1cDao(),component.provider7.get() as app.sync.BackupRepository)
      13 -> FirebaseAuthRepository(component.provider3.get() as com.google.firebase.auth.FirebaseAuth,component.provider2.get() as com.google.firebase.firestore.FirebaseFirestore)
      // Ids 14, 15, 22, 24 and 28 take Firestore plus AuthRepository from provider8, and building
      // AuthRepository (id 8) requests Firestore again, so these ask provider2 both directly and
      // through id 8.
      14 -> DoctorRepository(component.provider2.get() as com.google.firebase.firestore.FirebaseFirestore,component.provider8.get() as sync.AuthRepository)
      15 -> ChatRepository(component.provider2.get() as com.google.firebase.firestore.FirebaseFirestore,component.provider8.get() as sync.AuthRepository)
      16 -> FirestoreDataSource(component.provider2.get() as com.google.firebase.firestore.FirebaseFirestore)
      17 -> NotificationClient(component.provider3.get() as com.google.firebase.auth.FirebaseAuth)
      // Resolving id 18 also pulls in NotificationClient (provider17, id 17), which in turn asks
      // provider3 for FirebaseAuth.
      18 -> ChatRepository2(component.provider2.get() as com.google.firebase.firestore.FirebaseFirestore,component.provider8.get() as sync.AuthRepository,component.provider17.get() as app.notify.NotificationClient)
      19 -> RendezVousSync((component.provider6.get() as com.branerex.data.database.BranerexDatabase).rendezVousDao(),component.provider7.get() as app.sync.BackupRepository)
      20 -> MedicamentBackup((component.provider6.get() as com.branerex.data.database.BranerexDatabase).medicamentDao(),component.provider7.get() as app.sync.BackupRepository)
      21 -> NetworkMonitor(component.graphContext.context)
      22 -> DataSharingRepository(component.provider2.get() as com.google.firebase.firestore.FirebaseFirestore,component.provider8.get() as sync.AuthRepository)
      23 -> LocationFetcher(component.graphContext.context)
      24 -> AlertFirestoreSource(component.provider2.get() as com.google.firebase.firestore.FirebaseFirestore,component.provider8.get() as sync.AuthRepository)
      25 -> JournalRepository((component.provider6.get() as com.branerex.data.database.BranerexDatabase).journalDao(),component.provider7.get() as app.sync.BackupRepository)
      // The extra DoctorReviewRepository argument puts ConversationFlows downstream of ids 3, 4, 5
      // and 8.
      26 -> ConversationFlows(component.provider2.get() as com.google.firebase.firestore.FirebaseFirestore,component.provider8.get() as sync.AuthRepository,component.provider4.get() as app.sync.DoctorReviewRepository)
      27 -> app.sync.FirestoreCollectionSource(component.provider2.get() as com.google.firebase.firestore.FirebaseFirestore)
      28 -> app.sync.JournalSyncSource(component.provider2.get() as com.google.firebase.firestore.FirebaseFirestore,component.provider8.get() as sync.AuthRepository)
      // CloudFileRepository is the widest node: besides the context it takes ten providers,
      // covering ids 4, 5, 8, 11, 12, 18, 20, 22, 25 and 28, and through them ids 6, 7 and 17. A
      // first request can therefore construct most of this graph.
      29 -> CloudFileRepository(component.graphContext.context,component.provider2.get() as com.google.firebase.firestore.FirebaseFirestore,component.provider3.get() as com.google.firebase.auth.FirebaseAuth,component.provider8.get() as sync.AuthRepository,component.provider11.get() as app.sync.PatientSync,component.provider12.get() as app.sync.GlucoseRepository,component.provider20.get() as app.sync.MedicamentBackup,component.provider25.get() as app.sync.JournalRepository,component.provider28.get() as app.sync.JournalSyncSource,component.provider18.get() as app.sync.ChatRepository2,component.provider22.get() as app.sync.DataSharingRepository)
      else -> throw AssertionError(providerId)
    }
  }
}
