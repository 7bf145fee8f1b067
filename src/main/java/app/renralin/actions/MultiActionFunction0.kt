/*
 * Runs one of several no-argument actions, chosen by the opcode fixed at construction and using
 * the stored context. Opcodes 0 and 1 resolve a file under the context, pass it to
 * MedicamentDao2.prepareFile and return it. Opcodes 2 to 4 close the activity's task. The
 * remaining opcodes open a system settings screen or a web page, and return Unit.
 */
package app.renralin.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import app.reflect.ContextFiles
import com.google.firebase.firestore.FirebaseFirestore

// Plusieurs actions sans argument regroupées, l'opcode choisit celle à exécuter
class MultiActionFunction0(val context: Context, val opcode: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        // Any opcode outside 0 to 7, negative values included, falls through to the else branch.
        return when (opcode) {
            0 -> {
                // also returns the resolved file itself, so the caller receives it only after
                // prepareFile has run on it.
                ContextFiles.resolve(context, "firebaseSessions/sessionConfigsDataStore.data").also { file ->
                    MedicamentDao2.prepareFile(file)
                }
            }
            1 -> {
                ContextFiles.resolve(context, "firebaseSessions/sessionDataStore.data").also { file ->
                    MedicamentDao2.prepareFile(file)
                }
            }
            2 -> {
                (context as? Activity)?.finishAffinity()
                Unit
            }
            3 -> {
                (context as? Activity)?.finishAffinity()
                Unit
            }
            4 -> {
                (context as? Activity)?.finishAffinity()
                Unit
            }
            5 -> {
                FirebaseFirestore.getInstance()
                try {
                    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                        data = Uri.parse("package:${context.packageName}")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // A failure to start the settings screen is caught and logged, so invoke still
                    // returns Unit.
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Log.e("AppUpdateChecker", "Erreur ouverture paramètres", e)
                }
                Unit
            }
            6 -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://legal-pages.example/privacy.html")))
                Unit
            }
            7 -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://legal-pages.example/license.html")))
                Unit
            }
            else -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://legal-pages.example/terms.html")))
                Unit
            }
        }
    }
}
