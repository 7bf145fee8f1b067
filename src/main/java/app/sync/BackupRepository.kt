/*
 * Copies the local database tables to Firestore under one document per signed-in user, restores
 * them from there, and exports them as CSV or PDF. syncBackup is the entry point: it replays
 * queued pending operations, then reads the metadata/info document to choose a full or incremental
 * upload, then stamps the start time. fullBackup and the export both use allItems, which turns
 * every row into a BackupItem through the *ToMap functions. restore reads the same six collections
 * back, patients first, and rebuilds entities with the mapTo* functions. uiState is shared by sync
 * and restore: each sets isSyncing on entry and clears it on exit, along with the message of any
 * failure.
 */
package app.sync

import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.util.Log
import app.report.PdfWriter
import app.report.ReportStyle
import com.branerex.data.dao.GlucoseDao
import com.branerex.data.dao.HbA1cDao
import com.branerex.data.dao.JournalDao
import com.branerex.data.dao.MedicamentDao
import com.branerex.data.dao.PatientDao
import com.branerex.data.dao.PendingOperationDao
import com.branerex.data.dao.RendezVousDao
import com.branerex.data.database.BranerexDatabase
import com.branerex.data.entity.ContexteGlucose
import com.branerex.data.entity.FrequencePrise
import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.Humeur
import com.branerex.data.entity.JournalEntity
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.MedicamentEntity
import com.branerex.data.entity.NiveauStress
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.QualiteSommeil
import com.branerex.data.entity.RendezVousEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import com.branerex.data.entity.TypeRendezVous
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** État de la sauvegarde cloud, observé par le tableau de bord. */
data class CloudBackupState(
    val isSyncing: Boolean = false,
    val lastBackupCount: Int? = null,
    val error: String? = null
)

/**
 * Sauvegarde cloud de la base locale : chaque table va dans la sous-collection du document
 * « backups/{uid} » (patients, glucose, hba1c, medicaments, rendezvous, journal), un document par
 * ligne sous son id local ; « metadata/info » garde la date et le genre de la dernière sauvegarde.
 * Les opérations en attente (pending_operations) sont rejouées avant chaque synchronisation.
 */
class BackupRepository(
    val database: BranerexDatabase,
    val patientDao: PatientDao,
    val glucoseDao: GlucoseDao,
    val hba1cDao: HbA1cDao,
    val medicamentDao: MedicamentDao,
    val rendezVousDao: RendezVousDao,
    val journalDao: JournalDao,
    val pendingOperationDao: PendingOperationDao
) {
    /**
     * These are custom getters, so each access asks the Firebase SDK for its default instance
     * instead of keeping one in a field.
     */
    val auth: FirebaseAuth get() = FirebaseAuth.getInstance()
    val firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance()

    /** Une seule synchronisation à la fois ; les appels concurrents sont ignorés. */
    val syncLock = Mutex()

    /** Au-delà de ce nombre de documents modifiés, la sauvegarde incrémentale devient complète. */
    val fullBackupThreshold = 1000

    /** Écritures par lot Firestore (limite de 500 opérations par lot). */
    val batchSize = 400

    /**
     * The mutable state is private, so callers only see the read-only flow. Every change goes
     * through update, which applies the copy atomically.
     */
    private val _uiState = MutableStateFlow(CloudBackupState())
    val uiState: StateFlow<CloudBackupState> = _uiState.asStateFlow()

    /**
     * This is the root document of a user's backup; every collection written or read here hangs
     * under backups/{uid}.
     */
    private fun backupRef(uid: String): DocumentReference = firestore.collection("backups").document(uid)

    /**
     * Rejoue les opérations en attente puis sauvegarde ce qui a changé depuis la dernière
     * sauvegarde (complète s'il n'y en a jamais eu).
     */
    suspend fun syncBackup(): Result<Int> {
        // Without a signed-in user, the call fails at once and uiState is left untouched.
        val uid = auth.currentUser?.uid ?: return Result.failure(Exception("Non connecte"))
        // Clears any previous error so the dashboard does not keep showing an old message while
        // syncing.
        _uiState.update { it.copy(isSyncing = true, error = null) }
        val result = runCatching {
            // Pending operations are replayed before the upload. A failed operation is logged and
            // kept queued rather than thrown, so the backup still runs.
            flushPendingOperations(uid)
            val info = backupRef(uid).collection("metadata").document("info").get().await()
            // This is null when the metadata document or this field is missing, and that selects a
            // full backup below.
            val since = info.getLong("lastBackupMillis")
            // Taken before the upload starts, so the stored mark is never later than the start of
            // the run it records.
            val startedAt = System.currentTimeMillis()
            // getOrThrow turns a failed Result into an exception inside runCatching, so the mark
            // below is only written when the upload call did not fail.
            val count = if (since == null) fullBackup().getOrThrow()
            else IncrementalBackupCoroutine(this, since).backup().getOrThrow()
            // Merge keeps the lastBackupAt, lastBackupKind and lastFullCount fields that
            // fullBackup writes into the same document.
            backupRef(uid).collection("metadata").document("info")
                .set(mapOf("lastBackupMillis" to startedAt), SetOptions.merge()).await()
            count
        }
        _uiState.update {
            // On failure the previous count stays: if the dashboard showed 12 before a failed run,
            // it still shows 12, with the error set beside it.
            it.copy(isSyncing = false, lastBackupCount = result.getOrNull() ?: it.lastBackupCount,
                error = result.exceptionOrNull()?.message)
        }
        // A failure is logged here and also returned, so the caller still decides how to react.
        result.onFailure { Log.e("CloudBackup", "Sync failed", it) }
        return result
    }

    /** Sauvegarde complète : toutes les lignes de toutes les tables. */
    suspend fun fullBackup(): Result<Int> {
        val uid = auth.currentUser?.uid ?: return Result.failure(Exception("Non connecte"))
        // tryLock does not suspend. A second caller that arrives while a backup holds the lock
        // gets success(0) instead of waiting.
        if (!syncLock.tryLock()) {
            Log.d("CloudBackup", "Sync already in progress \u2014 skipping full backup")
            return Result.success(0)
        }
        return try {
            val items = allItems()
            val backupRef = backupRef(uid)
            // With batchSize 400, 950 items give three commits of 400, 400 and 150. Commits run
            // one after another; if one fails, control jumps to the catch and the earlier batches
            // are already stored.
            for (batch in items.chunked(batchSize)) {
                val writeBatch = firestore.batch()
                for (item in batch) {
                    // Each row lands in its collection under its local id, so backing up the same
                    // row again overwrites the same document. Merge keeps fields that are absent
                    // from the map.
                    writeBatch.set(backupRef.collection(item.collection).document(item.id), item.map, SetOptions.merge())
                }
                writeBatch.commit().await()
            }
            // Written only after every batch has committed.
            backupRef.collection("metadata").document("info").set(mapOf(
                "lastBackupAt" to LocalDateTime.now().toString(),
                "lastBackupKind" to "full",
                "lastFullCount" to items.size
            ), SetOptions.merge()).await()
            Log.d("CloudBackup", "Full backup: ${items.size} docs uploaded")
            Result.success(items.size)
        } catch (e: Exception) {
            Log.e("CloudBackup", "Full backup failed", e)
            Result.failure(e)
        } finally {
            // The isLocked check keeps unlock from throwing if the lock is not held when finally
            // runs.
            if (syncLock.isLocked) syncLock.unlock()
        }
    }

    /** Toutes les lignes de toutes les tables, sous leur forme de document. */
    private suspend fun allItems(): List<BackupItem> = buildList {
        // Patients come first, and the other tables follow in the same order that restore reads
        // them. Each row is keyed by its collection name and its id as text.
        patientDao.getPatientsModifiedSince(Long.MIN_VALUE, Int.MAX_VALUE).forEach { add(BackupItem("patients", it.id.toString(), patientToMap(it))) }
        glucoseDao.getLecturesModifiedSince(Long.MIN_VALUE, Int.MAX_VALUE).forEach { add(BackupItem("glucose", it.id.toString(), glucoseToMap(it))) }
        hba1cDao.getHbA1cModifiedSince(Long.MIN_VALUE, Int.MAX_VALUE).forEach { add(BackupItem("hba1c", it.id.toString(), hba1cToMap(it))) }
        medicamentDao.getMedicamentsModifiedSince(Long.MIN_VALUE, Int.MAX_VALUE).forEach { add(BackupItem("medicaments", it.id.toString(), medicamentToMap(it))) }
        rendezVousDao.getRendezVousModifiedSince(Long.MIN_VALUE, Int.MAX_VALUE).forEach { add(BackupItem("rendezvous", it.id.toString(), rendezvousToMap(it))) }
        journalDao.getEntriesModifiedSince(Long.MIN_VALUE, Int.MAX_VALUE).forEach { add(BackupItem("journal", it.id.toString(), journalToMap(it))) }
    }

    /** Rejoue les écritures en attente (SET ou DELETE d'un document de la sauvegarde), les plus anciennes d'abord. */
    private suspend fun flushPendingOperations(uid: String) {
        // Keys of documents whose earlier operation failed during this run.
        val blocked = mutableSetOf<String>()
        for (op in pendingOperationDao.getPendingOperations()) {
            val key = "${op.collection}/${op.documentId}"
            // Skipping later operations on a blocked document keeps them in order. If a SET on
            // glucose/7 fails, a following DELETE on glucose/7 is not applied ahead of it, while
            // operations on other documents go on.
            if (key in blocked) continue
            val ref = backupRef(uid).collection(op.collection).document(op.documentId)
            try {
                when (op.operationType) {
                    "DELETE" -> ref.delete().await()
                    else -> ref.set(jsonToMap(JSONObject(op.payload)), SetOptions.merge()).await()
                }
                // The queue entry is removed only after Firestore has confirmed the write.
                pendingOperationDao.deleteById(op.id)
            } catch (e: Exception) {
                // L'opération reste en attente pour la prochaine synchronisation, avec les suivantes du même document.
                blocked += key
                Log.w("CloudBackup", "Pending operation ${op.id} failed", e)
            }
        }
    }

    /**
     * JSONObject.NULL becomes a Kotlin null, so the field is stored as null and not as the marker
     * object.
     */
    private fun jsonToMap(json: JSONObject): Map<String, Any?> =
        json.keys().asSequence().associateWith { key -> json.get(key).takeUnless { it == JSONObject.NULL } }

    /** La base locale n'a aucun patient (et donc aucune donnée rattachée). */
    suspend fun isLocalDatabaseEmpty(): Boolean = patientDao.getAllPatientsList().isEmpty()

    /**
     * Same check under a second name.
     */
    suspend fun isLocalDbEmpty(): Boolean = isLocalDatabaseEmpty()

    /** Une sauvegarde existe pour l'utilisateur connecté. */
    suspend fun hasCloudBackup(): Boolean {
        val uid = auth.currentUser?.uid ?: return false
        val backupRef = backupRef(uid)
        // A backup counts as present if the metadata document exists or, failing that, if at least
        // one patient document is found. The second query only runs when the first check is false.
        return backupRef.collection("metadata").document("info").get().await().exists() ||
            !backupRef.collection("patients").limit(1).get().await().isEmpty
    }

    /** Restaure toute la sauvegarde dans la base locale ; retourne le nombre de documents restaurés. */
    suspend fun restoreFromCloud(): Result<Int> = restore()

    /**
     * Exporte toutes les données locales au [format] choisi dans les paramètres (ExportAction) : « csv » ou
     * « pdf » écrit exports/donnees_<date>.<format>, chaque table sous son titre ; « email » confie le CSV à
     * l'application d'e-mail du téléphone. Retourne le fichier écrit.
     */
    suspend fun restoreBackup(format: String, context: Context): Result<File> = runCatching {
        // groupBy keeps the order in which tables first appear in allItems. An empty table
        // produces no group, so it gets no heading in the export.
        val tables = allItems().groupBy { it.collection }
        val dir = File(context.cacheDir, "exports").apply { mkdirs() }
        // The email format also writes a .csv file, since it sends the CSV text.
        val file = File(dir, "donnees_${LocalDate.now()}.${if (format == "pdf") "pdf" else "csv"}")
        if (format == "pdf") {
            val style = ReportStyle()
            val document = PdfDocument()
            try {
                val writer = PdfWriter(style, document)
                // A page must be open before the first section is drawn.
                writer.newPage()
                tables.forEach { (table, rows) ->
                    writer.drawSection(table)
                    // Each row becomes one wrapped paragraph of "key : value" pairs, with null
                    // shown as empty.
                    rows.forEach { row -> writer.drawWrapped(row.map.entries.joinToString(", ") { "${it.key} : ${it.value ?: ""}" }, style.textPaint) }
                }
                // The writer leaves its last page open, and that page has to be finished before
                // writeTo; page is null when no page is open.
                writer.page?.let { document.finishPage(it) }
                file.outputStream().use { document.writeTo(it) }
            } finally {
                // close releases the document even when writing fails; the exception then becomes
                // the failure returned by runCatching.
                document.close()
            }
        } else {
            // Each table becomes a "# name" line, then a header of its keys, then one line per
            // row, all separated by semicolons. Each block already ends in a newline, so joining
            // with "\n" leaves a blank line between tables. The header comes from the first row,
            // which matches the others because each *ToMap builds the same keys in the same order.
            // Values have ';' replaced by ',' and line breaks replaced by spaces so the columns
            // stay aligned: "a;b\nc" is written as "a,b c".
            file.writeText(tables.entries.joinToString("\n") { (table, rows) ->
                "# $table\n" + rows.first().map.keys.joinToString(";") + "\n" +
                    rows.joinToString("") { row -> row.map.values.joinToString(";") { "${it ?: ""}".replace(";", ",").replace("\r", " ").replace("\n", " ") } + "\n" }
            })
            if (format == "email") {
                // The CSV is sent as the message body, read back from the file just written.
                val send = Intent(Intent.ACTION_SEND).setType("text/csv")
                    .putExtra(Intent.EXTRA_SUBJECT, file.name).putExtra(Intent.EXTRA_TEXT, file.readText())
                // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an
                // Activity.
                context.startActivity(Intent.createChooser(send, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        // This counts rows, not tables.
        Log.d("CloudBackup", "Exported ${tables.values.sumOf { it.size }} rows to ${file.name}")
        file
    }

    private suspend fun restore(): Result<Int> {
        val uid = auth.currentUser?.uid ?: return Result.failure(Exception("Non connecte"))
        // Uses the same syncing flag as syncBackup, so the dashboard shows a restore the same way.
        _uiState.update { it.copy(isSyncing = true, error = null) }
        val result = runCatching {
            val backupRef = backupRef(uid)
            suspend fun docs(collection: String): List<Map<String, Any?>> =
                backupRef.collection(collection).get().await().documents.mapNotNull { it.data }
            var count = 0
            // Les patients d'abord : les autres tables s'y rattachent.
            docs("patients").forEach { patientDao.insertPatient(mapToPatient(it)); count++ }
            // A document that fails to convert or insert throws out of runCatching and stops the
            // restore. Rows inserted before it stay in the local database.
            docs("glucose").forEach { glucoseDao.insertLecture(mapToGlucose(it)); count++ }
            docs("hba1c").forEach { hba1cDao.insertHbA1c(mapToHba1c(it)); count++ }
            docs("medicaments").forEach { medicamentDao.insertMedicament(mapToMedicament(it)); count++ }
            docs("rendezvous").forEach { rendezVousDao.insertRendezVous(mapToRendezvous(it)); count++ }
            docs("journal").forEach { journalDao.insertEntry(mapToJournal(it)); count++ }
            // The count covers every document read back across all six collections.
            count
        }
        // lastBackupCount is left as it was; only the flag and the error change.
        _uiState.update { it.copy(isSyncing = false, error = result.exceptionOrNull()?.message) }
        result.onFailure { Log.e("CloudBackup", "Restore failed", it) }
        return result
    }

    // Forme des documents : les champs de l'entité, dates en ISO-8601, énumérations par leur nom.

    fun patientToMap(p: PatientEntity): Map<String, Any?> = mapOf(
        "id" to p.id, "nom" to p.nom, "prenom" to p.prenom, "dateNaissance" to p.dateNaissance.toString(),
        "sexe" to p.sexe.name, "telephone" to p.telephone, "email" to p.email, "adresse" to p.adresse,
        "typeDiabete" to p.typeDiabete.name, "dateDiagnostic" to p.dateDiagnostic?.toString(), "notes" to p.notes,
        "poids" to p.poids, "taille" to p.taille, "tourDeTaille" to p.tourDeTaille, "masseGrasse" to p.masseGrasse,
        "createdAt" to p.createdAt.toString(), "updatedAt" to p.updatedAt.toString(), "lastModified" to p.lastModified
    )

    /**
     * Same shape as patientToMap: dateHeure is ISO text and contexte is stored by enum name, which
     * mapToGlucose reads back with valueOf.
     */
    fun glucoseToMap(l: LectureGlucoseEntity): Map<String, Any?> = mapOf(
        "id" to l.id, "patientId" to l.patientId, "valeur" to l.valeur, "dateHeure" to l.dateHeure.toString(),
        "contexte" to l.contexte.name, "notes" to l.notes, "createdAt" to l.createdAt.toString(), "lastModified" to l.lastModified
    )

    /**
     * estEstimation is stored as a boolean. mapToHba1c only treats true as true, so a missing
     * field restores as false.
     */
    fun hba1cToMap(h: HbA1cEntity): Map<String, Any?> = mapOf(
        "id" to h.id, "patientId" to h.patientId, "valeur" to h.valeur, "dateMesure" to h.dateMesure.toString(),
        "laboratoire" to h.laboratoire, "notes" to h.notes, "estEstimation" to h.estEstimation,
        "createdAt" to h.createdAt.toString(), "lastModified" to h.lastModified
    )

    /**
     * dateFin stays null when there is no end date. heurePrise is stored as LocalTime text and
     * must parse back with LocalTime.parse.
     */
    fun medicamentToMap(m: MedicamentEntity): Map<String, Any?> = mapOf(
        "id" to m.id, "patientId" to m.patientId, "nom" to m.nom, "dosage" to m.dosage, "frequence" to m.frequence.name,
        "heurePrise" to m.heurePrise.toString(), "dateDebut" to m.dateDebut.toString(), "dateFin" to m.dateFin?.toString(),
        "estActif" to m.estActif, "rappelActive" to m.rappelActive, "notes" to m.notes,
        "createdAt" to m.createdAt.toString(), "lastModified" to m.lastModified
    )

    /**
     * dureeMinutes is stored as an Int, comes back from Firestore as a Long, and is narrowed to
     * Int again on restore.
     */
    fun rendezvousToMap(r: RendezVousEntity): Map<String, Any?> = mapOf(
        "id" to r.id, "patientId" to r.patientId, "titre" to r.titre, "dateHeure" to r.dateHeure.toString(),
        "dureeMinutes" to r.dureeMinutes, "type" to r.type.name, "lieu" to r.lieu, "notes" to r.notes,
        "estConfirme" to r.estConfirme, "rappelEnvoye" to r.rappelEnvoye,
        "createdAt" to r.createdAt.toString(), "lastModified" to r.lastModified
    )

    /**
     * glycemieCorrelation may be null, and asDouble restores it as null.
     */
    fun journalToMap(j: JournalEntity): Map<String, Any?> = mapOf(
        "id" to j.id, "patientId" to j.patientId, "date" to j.date.toString(), "humeur" to j.humeur.name,
        "niveauStress" to j.niveauStress.name, "qualiteSommeil" to j.qualiteSommeil.name, "heuresSommeil" to j.heuresSommeil,
        "activitePhysique" to j.activitePhysique, "minutesActivite" to j.minutesActivite, "pas" to j.pas, "notes" to j.notes,
        "glycemieCorrelation" to j.glycemieCorrelation, "createdAt" to j.createdAt.toString(), "lastModified" to j.lastModified
    )

    /**
     * Firestore returns integer fields as Long, but a numeric string such as "42" is also
     * accepted; anything else gives null.
     */
    private fun Any?.asLong(): Long? = (this as? Number)?.toLong() ?: (this as? String)?.toLongOrNull()
    /**
     * Only numbers convert; a string gives null.
     */
    private fun Any?.asDouble(): Double? = (this as? Number)?.toDouble()
    /**
     * A missing or non-text value becomes an empty string, which valueOf rejects for enum fields.
     */
    private fun Map<String, Any?>.str(k: String): String = this[k] as? String ?: ""
    /**
     * A missing value gives null, but malformed text makes LocalDate.parse throw.
     */
    private fun Map<String, Any?>.date(k: String): LocalDate? = (this[k] as? String)?.let(LocalDate::parse)
    /**
     * A missing timestamp is replaced by the time of the restore.
     */
    private fun Map<String, Any?>.dateTime(k: String): LocalDateTime = (this[k] as? String)?.let(LocalDateTime::parse) ?: LocalDateTime.now()
    /**
     * A missing lastModified becomes the current time, so the restored row looks freshly changed.
     */
    private fun Map<String, Any?>.modified(): Long = this["lastModified"].asLong() ?: System.currentTimeMillis()

    /**
     * valueOf throws for an unknown or missing sexe or typeDiabete, which aborts the restore. A
     * missing dateNaissance falls back to today.
     */
    private fun mapToPatient(m: Map<String, Any?>) = PatientEntity(
        id = m["id"].asLong() ?: 0, nom = m.str("nom"), prenom = m.str("prenom"),
        dateNaissance = m.date("dateNaissance") ?: LocalDate.now(), sexe = Sexe.valueOf(m.str("sexe")),
        telephone = m.str("telephone"), email = m.str("email"), adresse = m.str("adresse"),
        typeDiabete = TypeDiabete.valueOf(m.str("typeDiabete")), dateDiagnostic = m.date("dateDiagnostic"), notes = m.str("notes"),
        poids = m["poids"].asDouble(), taille = m["taille"].asDouble(), tourDeTaille = m["tourDeTaille"].asDouble(),
        masseGrasse = m["masseGrasse"].asDouble(), createdAt = m.dateTime("createdAt"), updatedAt = m.dateTime("updatedAt"),
        lastModified = m.modified()
    )

    /**
     * id and patientId fall back to 0, and valeur to 0.0, when absent.
     */
    private fun mapToGlucose(m: Map<String, Any?>) = LectureGlucoseEntity(
        id = m["id"].asLong() ?: 0, patientId = m["patientId"].asLong() ?: 0, valeur = m["valeur"].asDouble() ?: 0.0,
        dateHeure = m.dateTime("dateHeure"), contexte = ContexteGlucose.valueOf(m.str("contexte")), notes = m.str("notes"),
        createdAt = m.dateTime("createdAt"), lastModified = m.modified()
    )

    private fun mapToHba1c(m: Map<String, Any?>) = HbA1cEntity(
        id = m["id"].asLong() ?: 0, patientId = m["patientId"].asLong() ?: 0, valeur = m["valeur"].asDouble() ?: 0.0,
        dateMesure = m.date("dateMesure") ?: LocalDate.now(), laboratoire = m.str("laboratoire"), notes = m.str("notes"),
        estEstimation = m["estEstimation"] == true, createdAt = m.dateTime("createdAt"), lastModified = m.modified()
    )

    /**
     * Booleans default the other way here: estActif and rappelActive are true unless stored as
     * false. An empty heurePrise makes LocalTime.parse throw.
     */
    private fun mapToMedicament(m: Map<String, Any?>) = MedicamentEntity(
        id = m["id"].asLong() ?: 0, patientId = m["patientId"].asLong() ?: 0, nom = m.str("nom"), dosage = m.str("dosage"),
        frequence = FrequencePrise.valueOf(m.str("frequence")), heurePrise = LocalTime.parse(m.str("heurePrise")),
        dateDebut = m.date("dateDebut") ?: LocalDate.now(), dateFin = m.date("dateFin"), estActif = m["estActif"] != false,
        rappelActive = m["rappelActive"] != false, notes = m.str("notes"), createdAt = m.dateTime("createdAt"),
        lastModified = m.modified()
    )

    /**
     * A missing duration restores as 30 minutes; the type must be present.
     */
    private fun mapToRendezvous(m: Map<String, Any?>) = RendezVousEntity(
        id = m["id"].asLong() ?: 0, patientId = m["patientId"].asLong() ?: 0, titre = m.str("titre"),
        dateHeure = m.dateTime("dateHeure"), dureeMinutes = m["dureeMinutes"].asLong()?.toInt() ?: 30,
        type = TypeRendezVous.valueOf(m.str("type")), lieu = m.str("lieu"), notes = m.str("notes"),
        estConfirme = m["estConfirme"] == true, rappelEnvoye = m["rappelEnvoye"] == true,
        createdAt = m.dateTime("createdAt"), lastModified = m.modified()
    )

    /**
     * When the fields are absent, the defaults are 7.0 hours of sleep, 0 minutes of activity and 0
     * steps. The three enum fields must be present, or valueOf throws.
     */
    private fun mapToJournal(m: Map<String, Any?>) = JournalEntity(
        id = m["id"].asLong() ?: 0, patientId = m["patientId"].asLong() ?: 0, date = m.date("date") ?: LocalDate.now(),
        humeur = Humeur.valueOf(m.str("humeur")), niveauStress = NiveauStress.valueOf(m.str("niveauStress")),
        qualiteSommeil = QualiteSommeil.valueOf(m.str("qualiteSommeil")), heuresSommeil = m["heuresSommeil"].asDouble() ?: 7.0,
        activitePhysique = m["activitePhysique"] == true, minutesActivite = m["minutesActivite"].asLong()?.toInt() ?: 0,
        pas = m["pas"].asLong()?.toInt() ?: 0, notes = m.str("notes"), glycemieCorrelation = m["glycemieCorrelation"].asDouble(),
        createdAt = m.dateTime("createdAt"), lastModified = m.modified()
    )
}
