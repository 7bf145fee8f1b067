/*
 * Static helpers that screens call with an explicit Composer, each wrapping its Compose UI in
 * Nodes.call. They draw conversation and contact cards, a text field paired with a send button,
 * and the app-lock gate. render decides whether the lock applies and shows the unlock form in
 * place of the content until the typed code passes secretMatches. secretMatches re-derives a
 * PBKDF2 hash from the typed secret and the stored salt, then compares it with the stored hash.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.PatientConversation
import app.model.UserProfile

/** Helpers the screens' actions call on their states. */
object UiStates {
    /** Sets a Boolean flag state. */
    @JvmStatic
    fun setFlag(state: MutableState<Any?>, value: Boolean) {
        // The state is typed Any?, so readers must cast the value back to Boolean.
        state.value = value
    }

    /** Une conversation de la messagerie : l'interlocuteur [label], le dernier message et [count] non lus ; [onClick] l'ouvre. */
    @JvmStatic
    fun ConversationItem(conversation: PatientConversation, label: String, count: Int, onClick: () -> Unit, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                Row {
                    Text(label, fontWeight = FontWeight.Bold)
                    // The unread count is shown only when it is positive; 0 shows just the label.
                    if (count > 0) Text("  $count non lu(s)")
                }
                Text(conversation.dernierMessage)
            }
        }, composer, null)

    /** Un contact à qui écrire : son nom et son rôle ; [onClick] ouvre la conversation. */
    @JvmStatic
    fun ContactItem(profile: UserProfile, onClick: () -> Unit, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                Text(profile.displayName, fontWeight = FontWeight.Bold)
                Text(profile.role.toString())
            }
        }, composer, null)

    /** Un champ de saisie [text] suivi d'un bouton icône d'envoi qui lance [onClick]. */
    @JvmStatic
    fun showIconButton(text: String, onValueChange: (String) -> Unit, onClick: () -> Unit, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                androidx.compose.material3.OutlinedTextField(text, onValueChange, Modifier.weight(1f))
                // Sending is enabled only when the text has a non-whitespace character, so "   "
                // keeps the button disabled; weight(1f) gives the field the row's remaining width.
                androidx.compose.material3.IconButton(onClick = onClick, enabled = text.isNotBlank()) { Text("➤") }
            }
        }, composer, null)

    /** Un champ de saisie [text] suivi d'un bouton « Envoyer » qui lance [onClick]. */
    @JvmStatic
    fun showTextButton(text: String, onValueChange: (String) -> Unit, onClick: () -> Unit, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                androidx.compose.material3.OutlinedTextField(text, onValueChange, Modifier.weight(1f))
                androidx.compose.material3.TextButton(onClick = onClick, enabled = text.isNotBlank()) { Text("Envoyer") }
            }
        }, composer, null)

    /**
     * Le verrouillage de l'app (ComposeContentLambda) : verrou actif avec un code PIN ou un mot de
     * passe enregistré ([credential], « sel$empreinte »), la saisie du code passe avant [content].
     */
    @JvmStatic
    fun render(lockEnabled: Boolean, method: app.sync.AppLockMethod, credential: String?, content: Any?, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            // Remembered, so once the lock is opened it stays open for as long as this composition
            // lives.
            val unlocked = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
            // The lock applies only when it is enabled, a non-blank credential is stored and the
            // method is PIN or PASSWORD; for example, a PIN method with a null credential shows
            // the content directly.
            val locked = lockEnabled && !credential.isNullOrBlank() &&
                (method == app.sync.AppLockMethod.PIN || method == app.sync.AppLockMethod.PASSWORD)
            if (!locked || unlocked.value) {
                // content must be a function taking (Composer, Int); it is called with the current
                // composer and 0 as the changed flags.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Any?)(androidx.compose.runtime.currentComposer, 0)
            } else {
                val code = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
                val wrong = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
                androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().padding(24.dp)) {
                    Text("Application verrouillée", fontWeight = FontWeight.Bold)
                    // Typing clears the wrong-code flag, so the error shows only until the next
                    // edit.
                    androidx.compose.material3.OutlinedTextField(code.value, { code.value = it; wrong.value = false }, Modifier.fillMaxWidth(),
                        label = { Text(if (method == app.sync.AppLockMethod.PIN) "Code PIN" else "Mot de passe") })
                    if (wrong.value) Text("Code incorrect")
                    // credential is non-null here because locked requires it to be non-blank.
                    androidx.compose.material3.Button(onClick = {
                        if (secretMatches(code.value, credential!!)) unlocked.value = true else wrong.value = true
                    }) { Text("Déverrouiller") }
                }
            }
        }, composer, null)

    /** [secret] contre « sel$empreinte » (PBKDF2-SHA256, 100000 tours, comme generateSecretKey l'enregistre). */
    @JvmStatic
    fun secretMatches(secret: String, stored: String): Boolean {
        val parts = stored.split('$')
        // A stored value with no '$', or with two or more of them, splits into a number of parts
        // other than 2 and is rejected. An empty secret is rejected before any hashing.
        if (parts.size != 2 || secret.isEmpty()) return false
        val salt = android.util.Base64.decode(parts[0], android.util.Base64.NO_WRAP)
        // The iteration count (100000) and key length (256 bits) must match those used when the
        // credential was stored; otherwise the derived bytes never match.
        val spec = javax.crypto.spec.PBEKeySpec(secret.toCharArray(), salt, 100000, 256)
        val hash = javax.crypto.SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        // The match is true only when the derived bytes equal the Base64-decoded second part byte
        // for byte.
        return java.security.MessageDigest.isEqual(hash, android.util.Base64.decode(parts[1], android.util.Base64.NO_WRAP))
    }
}
