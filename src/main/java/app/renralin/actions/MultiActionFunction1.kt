/*
 * Acts as a single Function1 whose opcode, fixed at construction, picks one of many unrelated
 * one-argument lambdas. Each branch casts p1 to the type it expects, so an argument of the wrong
 * type throws ClassCastException. The branches cover a DataStore corruption fallback, byte
 * formatting, JSON builder settings, storing a messaging token in Firestore, log-only callbacks,
 * delegation to Firestore pipeline helpers and navigation argument setup. No state is kept between
 * calls apart from the opcode.
 */
package app.renralin.actions

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.branerex.data.entity.AiCacheEntity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.RealtimePipeline
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.pipeline.SortStage
import com.google.firebase.firestore.pipeline.Stage
import com.google.firebase.firestore.pipeline.evaluation.ArrayKt
import com.google.firebase.firestore.pipeline.evaluation.DebugKt
import com.google.firebase.firestore.pipeline.evaluation.GenericsKt
import com.google.firebase.firestore.pipeline.evaluation.LogicalKt
import com.google.firebase.firestore.pipeline.evaluation.MapsKt
import kotlinx.serialization.json.JsonBuilder
import listeners.TaskFailureListener
import sessions.SessionConfigDefaults
import androidx.datastore.core.CorruptionException as StoreCorruptionException
import com.google.firebase.Timestamp as FirestoreTimestamp
import java.util.Date

// Plusieurs lambdas regroupées, l'opcode choisit celle à exécuter
class MultiActionFunction1(val opcode: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (opcode) {
            0 -> {
                // Logs the corruption and returns SessionConfigDefaults.empty in place of the
                // unreadable data, rather than rethrowing.
                val err = p1 as StoreCorruptionException
                android.util.Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", err)
                SessionConfigDefaults.empty
            }
            1 -> {
                val value = p1 as Byte
                AiCacheEntity.formatByte(value)
            }
            2 -> {
                // Formats the byte as two lowercase hex digits: byte 10 gives "0a", and byte -1
                // gives "ff" because the formatter treats a Byte as its unsigned 8-bit value.
                val b = p1 as Byte
                "%02x".format(b)
            }
            3 -> {
                val builder = p1 as JsonBuilder
                // Makes the decoder accept unknown keys, lenient syntax and values it must coerce,
                // and makes the encoder write default values.
                with(builder) {
                    ignoreUnknownKeys = true
                    isLenient = true
                    coerceInputValues = true
                    encodeDefaults = true
                }
                Unit
            }
            4 -> {
                val token = p1 as String
                val auth = FirebaseAuth.getInstance()
                val currentUser = auth.currentUser
                // With no signed-in user, nothing is written and Unit is returned.
                if (currentUser != null) {
                    val patient = currentUser.uid
                    if (patient != null) {
                        val db = FirebaseFirestore.getInstance()
                        // update fails if the user document does not exist, and that failure goes
                        // to TaskFailureListener together with the same db, uid and token.
                        db.collection("users").document(patient)
                            .update("fcmToken", token)
                            .addOnFailureListener(TaskFailureListener(db, patient, token, 2))

                        // Copie du jeton dans fcm_tokens
                        val docId = "${patient}_${token.take(8)}"
                        // The id joins the uid with the first eight characters of the token, so
                        // uid "abc" and token "f1e2d3c4b5a6" give "abc_f1e2d3c4". set overwrites
                        // any document that already has that id.
                        db.collection("fcm_tokens").document(docId)
                            .set(
                                mapOf(
                                    "uid" to patient,
                                    "token" to token,
                                    "updatedAt" to FirestoreTimestamp(Date())
                                )
                            )

                        // Both writes are asynchronous, so this line runs before either of them is
                        // confirmed.
                        android.util.Log.d("RenraLinFCM", "Token FCM sauvegardé pour $patient")
                    }
                }
                Unit
            }
            5 -> {
                // These two branches only log, and their argument is ignored.
                android.util.Log.d("RenraLinFCM", "Abonné au topic 'updates'")
                Unit
            }
            6 -> {
                android.util.Log.d("RenraLinFCM", "Abonné au topic 'community'")
                Unit
            }
            7 -> {
                val stage = p1 as Stage
                // Branches 7 to 19 cast the argument, pass it straight to a pipeline helper and
                // return that helper's result unchanged.
                RealtimePipeline.a(stage)
            }
            8 -> {
                val order = p1 as com.google.firebase.firestore.pipeline.Ordering
                SortStage.b(order)
            }
            9 -> {
                // The cast to List<Nothing> is unchecked, so at runtime only the list type itself
                // is checked, not its elements.
                val conditions = p1 as List<Nothing>
                ArrayKt.a(conditions)
            }
            10 -> {
                val expressions = p1 as List<Nothing>
                ArrayKt.f(expressions)
            }
            11 -> {
                val expressions = p1 as List<Nothing>
                ArrayKt.c(expressions)
            }
            12 -> {
                val doc = p1 as MutableDocument
                DebugKt.a(doc)
            }
            13 -> {
                val ordering = p1 as List<Nothing>
                DebugKt.b(ordering)
            }
            14 -> {
                val conditions = p1 as List<Nothing>
                GenericsKt.a(conditions)
            }
            15 -> {
                val mappings = p1 as List<Nothing>
                LogicalKt.g(mappings)
            }
            16 -> {
                val predicates = p1 as List<Nothing>
                LogicalKt.h(predicates)
            }
            17 -> {
                val expressions = p1 as List<Nothing>
                LogicalKt.e(expressions)
            }
            18 -> {
                val expressions = p1 as List<Nothing>
                LogicalKt.f(expressions)
            }
            19 -> {
                val ordering = p1 as List<Nothing>
                MapsKt.b(ordering)
            }
            20 -> {
                val builder = p1 as NavArgumentBuilder
                // A default of -1 makes this long argument optional, so a route that lacks it
                // reads -1.
                builder.type = NavType.LongType
                builder.defaultValue = -1L
                Unit
            }
            21 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.LongType
                builder.defaultValue = -1L
                Unit
            }
            22 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.LongType
                builder.defaultValue = -1L
                Unit
            }
            23 -> {
                val builder = p1 as NavArgumentBuilder
                // No default is set here, so this argument stays required by the navigation graph.
                builder.type = NavType.LongType
                Unit
            }
            24 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.LongType
                Unit
            }
            25 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.LongType
                builder.defaultValue = -1L
                Unit
            }
            26 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.LongType
                builder.defaultValue = -1L
                Unit
            }
            27 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.LongType
                builder.defaultValue = -1L
                Unit
            }
            28 -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.LongType
                builder.defaultValue = -1L
                Unit
            }
            else -> {
                // Any opcode above 28 or below 0 ends here and declares an int argument that
                // defaults to 0.
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.IntType
                builder.defaultValue = 0
                Unit
            }
        }
    }
}
