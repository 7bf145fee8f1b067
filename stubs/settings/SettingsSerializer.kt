// Stand-in for Firebase Sessions (firebase-sessions): the session configs' serializer; the configs
// are kept as a JSON object of plain values, none set by default.
package settings

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import org.json.JSONException
import org.json.JSONObject
import sessions.SessionConfigDefaults
import java.io.InputStream
import java.io.OutputStream

object SettingsSerializer : Serializer<Map<String, Any?>> {
    override val defaultValue: Map<String, Any?>
        get() = SessionConfigDefaults.empty

    override suspend fun readFrom(input: InputStream): Map<String, Any?> = try {
        val json = JSONObject(input.readBytes().decodeToString())
        json.keys().asSequence().associateWith { key -> json.get(key).takeUnless { it == JSONObject.NULL } }
    } catch (e: JSONException) {
        throw CorruptionException("Cannot parse session configs", e)
    }

    override suspend fun writeTo(t: Map<String, Any?>, output: OutputStream) {
        output.write(JSONObject(t).toString().toByteArray())
    }
}
