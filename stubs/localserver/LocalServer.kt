// Stand-in for the app's HTTP servers, which can't be had: the notification server
// (/api/notify-message, /api/notify-community), the app server (/api/send-email-otp,
// /api/verify-email-otp, /api/upload-supabase), the report mail server (/api/send-report-email) and
// the AI analysis service (/api/ai-analysis). One JDK HTTP server on 127.0.0.1; start() points the
// app's settings (branerex.notify.url, branerex.api.url, branerex.reports.url) at it. Mails go to an
// outbox (and a line on stderr), push messages to another outbox, and to this device (the
// Messaging stand-in shows them) when it is subscribed to the topic or holds one of the recipient's
// tokens (collection fcm_tokens). Uploaded files are kept in memory and served back under /files/. The AI
// service is a plain stand-in: its answer is computed from the figures it is sent. A meal photo carries
// only its pixels (the app sends the picture as a JPEG, with a fixed instruction): its foods are told by
// their colour, each pixel matched to the nearest typical colour of a few foods (rice white, salad green,
// tomato red, ...); a food covering a tenth of the picture or more counts for its usual portion, and the
// meal's values are then worked out as for a described meal. Anything of another colour (plate, table)
// is left aside; a white plate reads as rice.
package localserver

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.DisplayNotification
import com.google.firebase.messaging.FirebaseMessaging
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * Every mail, push message, pending code and uploaded file is kept only in this object's memory,
 * so nothing survives stop() or the end of the process. The server listens on the loopback address
 * only. What would have been sent is seen by reading the mails and pushes lists.
 */
class LocalServer private constructor(private val server: HttpServer) {
    /** Un email « envoyé » : destinataire, objet, corps, et le lien de téléchargement s'il y en a un. */
    data class Mail(val to: String, val subject: String, val body: String, val link: String? = null)

    /** Un message push : un uid ou un sujet (/topics/...), titre, texte et données (navigate_to, ...). */
    data class Push(val recipient: String, val title: String, val body: String, val data: Map<String, String>)

    private class Otp(val code: String, val expiresAt: Long)

    private class HttpError(val status: Int, message: String) : Exception(message)

    private class Caller(val uid: String, val email: String?)

    val mails: MutableList<Mail> = CopyOnWriteArrayList()
    val pushes: MutableList<Push> = CopyOnWriteArrayList()
    /**
     * Each uid has at most one pending code. A second /api/send-email-otp replaces the first code.
     * verifyEmailOtp removes the entry only after a correct code, so a wrong guess or an expired
     * code leaves it in place until the next request overwrites it.
     */
    private val codes = ConcurrentHashMap<String, Otp>()
    private val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()
    private val random = SecureRandom()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** Arrête le serveur et retire les réglages qui le désignent encore. */
    fun stop() {
        server.stop(0)
        // Only the settings still equal to this server's url are cleared. A key that other code
        // has pointed elsewhere in the meantime keeps its value.
        for (key in PROPERTIES) if (System.getProperty(key) == url) System.clearProperty(key)
    }

    private fun routes() {
        post("/api/send-email-otp") { caller, _ -> sendEmailOtp(caller) }
        post("/api/verify-email-otp") { caller, body -> verifyEmailOtp(caller, body) }
        post("/api/send-report-email") { _, body -> sendReportEmail(body) }
        post("/api/upload-supabase") { _, body -> upload(body) }
        post("/api/notify-message") { caller, body -> notifyMessage(caller, body) }
        post("/api/notify-community") { caller, body -> notifyCommunity(caller, body) }
        post("/api/ai-analysis") { _, body -> buildJsonObject { put("text", AiAnalysis.answer(body)) } }
        server.createContext("/files/") { exchange ->
            try {
                // The key is "folder/fileName" exactly as given in the upload body. The URL that
                // upload returns percent-encodes each segment, and getPath() hands back the
                // decoded path, so a name with spaces or accents maps back to the same key.
                val file = files[exchange.requestURI.path.removePrefix("/files/")]
                if (exchange.requestMethod != "GET" || file == null) {
                    reply(exchange, 404, error("Fichier introuvable"))
                } else {
                    exchange.responseHeaders.add("Content-Type", file.first)
                    exchange.sendResponseHeaders(200, file.second.size.toLong())
                    exchange.responseBody.write(file.second)
                }
            } finally {
                exchange.close()
            }
        }
    }

    /** Une route POST à corps JSON, appelée avec l'utilisateur du jeton Bearer. */
    private fun post(path: String, handler: (Caller, JsonObject) -> JsonObject) {
        server.createContext(path) { exchange ->
            try {
                try {
                    if (exchange.requestMethod != "POST") throw HttpError(405, "Méthode non autorisée")
                    val caller = caller(exchange.requestHeaders.getFirst("Authorization"))
                    val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                    val body = runCatching { Json.parseToJsonElement(text).jsonObject }
                        .getOrElse { throw HttpError(400, "Corps de requête invalide") }
                    reply(exchange, 200, handler(caller, body))
                } catch (e: HttpError) {
                    reply(exchange, e.status, error(e.message.orEmpty()))
                } catch (e: Exception) {
                    reply(exchange, 500, error("Erreur interne : ${e.message}"))
                }
            } finally {
                exchange.close()
            }
        }
    }

    /** L'utilisateur lu dans le jeton (JWT non signé de Firebase Auth : user_id, email). */
    private fun caller(header: String?): Caller {
        if (header == null || !header.startsWith("Bearer ")) throw HttpError(401, "Jeton d'authentification manquant")
        val payload = runCatching {
            val part = header.removePrefix("Bearer ").trim().split('.')[1]
            Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(part), Charsets.UTF_8)).jsonObject
        }.getOrNull()
        val uid = payload?.string("user_id") ?: throw HttpError(401, "Jeton d'authentification invalide")
        return Caller(uid, payload.string("email"))
    }

    private fun sendEmailOtp(caller: Caller): JsonObject {
        val email = caller.email?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "Aucune adresse email pour ce compte")
        // The code is always six digits. A draw of 4217, for example, is sent as "004217".
        val code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000))
        codes[caller.uid] = Otp(code, System.currentTimeMillis() + OTP_VALIDITY_MS)
        mails += Mail(email, "Votre code de vérification", "Votre code de vérification est $code. Il expire dans 10 minutes.")
        System.err.println("mail to $email: code $code")
        return buildJsonObject { put("success", true) }
    }

    private fun verifyEmailOtp(caller: Caller, body: JsonObject): JsonObject {
        val code = body.required("code").trim()
        val otp = codes[caller.uid] ?: throw HttpError(400, "Aucun code demandé pour ce compte")
        if (otp.expiresAt < System.currentTimeMillis()) throw HttpError(400, "Code expiré, demandez-en un nouveau")
        if (otp.code != code) throw HttpError(400, "Code incorrect")
        codes.remove(caller.uid)
        return buildJsonObject { put("success", true) }
    }

    private fun sendReportEmail(body: JsonObject): JsonObject {
        val to = body.required("toEmail")
        if (!to.contains('@')) throw HttpError(400, "Adresse email invalide")
        val subject = body.string("subject").orEmpty()
        val link = body.string("downloadUrl")?.takeIf { it.isNotBlank() }
        mails += Mail(to, subject, body.string("bodyHtml").orEmpty(), link)
        System.err.println("mail to $to: $subject" + (link?.let { " (${body.string("fileName") ?: "fichier"} : $it)" } ?: ""))
        return buildJsonObject { put("success", true) }
    }

    private fun upload(body: JsonObject): JsonObject {
        val folder = body.required("folder")
        val fileName = body.required("fileName")
        val bytes = runCatching { Base64.getDecoder().decode(body.required("base64")) }
            .getOrElse { throw HttpError(400, "Contenu base64 invalide") }
        files["$folder/$fileName"] = (body.string("contentType") ?: "application/octet-stream") to bytes
        return buildJsonObject { put("url", "$url/files/${encode(folder)}/${encode(fileName)}") }
    }

    /**
     * Le message est poussé à l'autre participant de la conversation (patientId ou medecinId du
     * document "conversations", lu dans le Firestore de ce processus), au nom de l'envoyeur.
     */
    private fun notifyMessage(caller: Caller, body: JsonObject): JsonObject {
        val conversationId = body.required("conversationId")
        val conversation = FirebaseFirestore.getInstance().collection("conversations").document(conversationId)
            .get().result.data ?: throw HttpError(404, "Conversation introuvable")
        val patientId = conversation["patientId"] as? String
        val medecinId = conversation["medecinId"] as? String
        // If the caller's uid equals both patientId and medecinId, the first branch wins and the
        // push goes to medecinId. A uid matching neither gets a 403.
        val (recipient, senderName) = when (caller.uid) {
            patientId -> medecinId to conversation["patientNom"] as? String
            medecinId -> patientId to conversation["medecinNom"] as? String
            else -> throw HttpError(403, "Vous ne participez pas à cette conversation")
        }
        if (recipient == null) throw HttpError(404, "Destinataire introuvable")
        val attachment = body.string("attachmentName")?.takeIf { it.isNotBlank() }
        val text = body.string("preview")?.takeIf { it.isNotBlank() } ?: attachment?.let { "Pièce jointe : $it" } ?: ""
        pushes += Push(
            recipient, senderName?.takeIf { it.isNotBlank() } ?: "Nouveau message", text,
            mapOf("navigate_to" to "messagerie", "conversation_id" to conversationId, "sender_id" to caller.uid),
        ).also(::deliver)
        return buildJsonObject { put("success", true); put("sent", 1) }
    }

    /** Le message est poussé au sujet « community », auquel l'app abonne chaque appareil. */
    private fun notifyCommunity(caller: Caller, body: JsonObject): JsonObject {
        val preview = body.required("preview")
        val sender = body.string("senderName")?.takeIf { it.isNotBlank() }
        pushes += Push(
            "/topics/community", sender?.let { "Communauté : $it" } ?: "Communauté", preview,
            mapOf("navigate_to" to "community", "sender_id" to caller.uid),
        ).also(::deliver)
        return buildJsonObject { put("success", true) }
    }

    /** Montre le message sur cet appareil s'il lui est adressé (sujet suivi, ou jeton du destinataire). */
    private fun deliver(push: Push) {
        val messaging = FirebaseMessaging.getInstance()
        val here = if (push.recipient.startsWith("/topics/")) messaging.isSubscribed(push.recipient.removePrefix("/topics/"))
        else FirebaseFirestore.getInstance().collection("fcm_tokens").whereEqualTo("uid", push.recipient).get().result
            .documents.any { it.getString("token") == messaging.a() }
        val context = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as android.content.Context?
        }.getOrNull()
        if (here && context != null) DisplayNotification.show(context, push.title, push.body, push.data)
    }

    companion object {
        private val PROPERTIES = listOf("branerex.notify.url", "branerex.api.url", "branerex.reports.url")
        private const val OTP_VALIDITY_MS = 10 * 60 * 1000L

        /** Démarre le serveur sur un port libre et y fait pointer les réglages de l'app. */
        @JvmStatic
        fun start(): LocalServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            // The threads are daemons, so the server never keeps the JVM alive. The cached pool
            // can run requests at the same time, which is why the lists and maps shared by the
            // handlers are concurrent collections.
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "local-server").apply { isDaemon = true } }
            val local = LocalServer(http)
            local.routes()
            http.start()
            for (key in PROPERTIES) System.setProperty(key, local.url)
            return local
        }

        private fun encode(segment: String) = URLEncoder.encode(segment, "UTF-8").replace("+", "%20")

        private fun error(message: String) = buildJsonObject { put("error", message) }

        private fun reply(exchange: HttpExchange, status: Int, json: JsonObject) {
            val bytes = json.toString().toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }

        private fun JsonObject.string(key: String): String? =
            (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

        private fun JsonObject.required(key: String): String =
            string(key) ?: throw HttpError(400, "Champ manquant : $key")
    }

    /** Le service d'analyse IA : une réponse en français tirée des chiffres reçus. */
    private object AiAnalysis {
        private val NUMBER = Regex("""(\d+(?:[.,]\d+)?)""")
        private val GLUCOSE = Regex("""(\d+(?:[.,]\d+)?)\s*(mg/dL|mmol/L)""", RegexOption.IGNORE_CASE)
        private val HBA1C = Regex("""HbA1c[^:\n]*:\s*(\d+(?:[.,]\d+)?)\s*%""", RegexOption.IGNORE_CASE)
        private val FIGURE = Regex("""(?<!\p{L})\d+(?:[.,]\d+)?(?:\s*(?:mg/dL|mmol/L|%|kg|cm|ans)(?!\p{L}))?""")
        private val FIELD = Regex("""^\s*([^:\n]+?)\s*:\s*(.*(?<!\p{L})\d.*)$""", RegexOption.MULTILINE)

        fun answer(body: JsonObject): String {
            val taskType = body.required("taskType")
            val instructions = body.string("instructions").orEmpty()
            val context = body.string("context").orEmpty()
            val attachment = body.string("attachment")?.let {
                runCatching { Base64.getDecoder().decode(it) }.getOrElse { throw HttpError(400, "Pièce jointe base64 invalide") }
            }
            val history = (body["history"] as? JsonArray)?.size ?: 0
            return when (taskType) {
                "glucose_analysis" -> glucose(context)
                "image_analysis" -> image(attachment ?: throw HttpError(400, "Image manquante"), instructions)
                "meal_analysis" -> meal(context.removePrefix("Repas :").trim())
                "document_analysis" -> document(context, attachment ?: throw HttpError(400, "Document manquant"))
                "result_analysis", "chat", "chat_context" -> restate(instructions, context, history)
                "nutrition_advice" -> nutrition(context)
                "risk_prediction" -> risk(context)
                else -> throw HttpError(400, "Type d'analyse inconnu : $taskType")
            }
        }

        private fun glucose(context: String): String {
            val values = GLUCOSE.findAll(context).map {
                val v = number(it.groupValues[1])
                if (it.groupValues[2].equals("mmol/L", ignoreCase = true)) v * 18.0 else v
            }.toList()
            if (values.isEmpty()) return "Aucune lecture de glycémie (mg/dL) trouvée dans les données reçues."
            val mean = values.average()
            val below = values.count { it < 70 } * 100.0 / values.size
            val above = values.count { it > 180 } * 100.0 / values.size
            val inRange = 100.0 - below - above
            return buildList {
                add("Analyse de ${values.size} lecture(s) de glycémie.")
                add("Moyenne : ${fmt(mean)} mg/dL (minimum ${fmt(values.min())}, maximum ${fmt(values.max())}).")
                add("Sous 70 mg/dL : ${fmt(below)} % des lectures ; au-dessus de 180 mg/dL : ${fmt(above)} % ; entre 70 et 180 : ${fmt(inRange)} %.")
                HBA1C.findAll(context).lastOrNull { !it.value.contains("estim", ignoreCase = true) }?.let { add("HbA1c indiquée : ${it.groupValues[1].replace('.', ',')} %.") }
                // For example, a mean of 154 mg/dL gives 3.31 + 3.684 = 6.99, which fmt prints as
                // "7,0".
                add("HbA1c estimée d'après la moyenne : ${fmt(3.31 + 0.02392 * mean)} %.")
                if (below > 4) add("Les hypoglycémies dépassent 4 % des lectures : parlez-en à votre médecin.")
                if (above > 25) add("Plus d'un quart des lectures dépasse 180 mg/dL : le traitement ou l'alimentation sont à revoir avec votre médecin.")
                if (below <= 4 && above <= 25) add("Les lectures restent le plus souvent dans la cible.")
            }.joinToString("\n")
        }

        /** Conseils tirés de la dernière glycémie (mg/dL) et de la dernière HbA1c reçues. */
        private fun nutrition(context: String): String {
            val glucose = GLUCOSE.find(context)?.let { number(it.groupValues[1]) * (if (it.groupValues[2].equals("mmol/L", true)) 18.0 else 1.0) }
            val hba1c = HBA1C.findAll(context).lastOrNull()?.let { number(it.groupValues[1]) }
            return buildList {
                when {
                    glucose == null -> add("Sans lecture récente, mesurez votre glycémie avant le prochain repas.")
                    glucose < 70 -> add("Glycémie basse (${fmt(glucose)} mg/dL) : prenez 15 g de sucre rapide, puis une collation avec des glucides lents.")
                    glucose > 180 -> add("Glycémie élevée (${fmt(glucose)} mg/dL) : évitez les sucres rapides au prochain repas, privilégiez légumes et protéines, buvez de l'eau.")
                    else -> add("Glycémie dans la cible (${fmt(glucose)} mg/dL) : gardez des repas réguliers.")
                }
                if (hba1c != null && hba1c > 7) add("HbA1c à ${fmt(hba1c)} % : réduisez les glucides raffinés et répartissez les féculents sur les trois repas.")
                add("Préférez les céréales complètes, les légumineuses et les fruits entiers aux jus.")
            }.joinToString("\n")
        }

        /** Risque d'hypo- et d'hyperglycémie tiré des lectures (mg/dL) reçues. */
        private fun risk(context: String): String {
            val values = GLUCOSE.findAll(context).map {
                number(it.groupValues[1]) * (if (it.groupValues[2].equals("mmol/L", true)) 18.0 else 1.0)
            }.toList()
            if (values.isEmpty()) return "Aucune lecture de glycémie (mg/dL) trouvée dans les données reçues."
            val below = values.count { it < 70 }
            val mean = values.average()
            fun level(high: Boolean, moderate: Boolean) = if (high) "élevé" else if (moderate) "modéré" else "faible"
            return listOf(
                "Risque d'hypoglycémie : ${level(below > 0, values.min() < 90)} ($below lecture(s) sous 70 mg/dL, minimum ${fmt(values.min())} mg/dL).",
                "Risque d'hyperglycémie : ${level(mean > 180, values.max() > 180)} (moyenne ${fmt(mean)} mg/dL, maximum ${fmt(values.max())} mg/dL)."
            ).joinToString("\n")
        }

        /** Un aliment pour 100 g : glucides, IG, kcal, protéines, lipides, fibres, sucres ; et sa portion (g). */
        private class Food(val carbs: Double, val gi: Int, val kcal: Double, val proteins: Double, val fat: Double, val fibres: Double, val sugars: Double, val portion: Double)

        private val FOODS = linkedMapOf(
            "pommes de terre" to Food(17.0, 78, 77.0, 2.0, 0.1, 2.2, 0.8, 150.0),
            "pomme de terre" to Food(17.0, 78, 77.0, 2.0, 0.1, 2.2, 0.8, 150.0), "jus d'orange" to Food(10.0, 50, 45.0, 0.7, 0.2, 0.2, 8.4, 200.0),
            "riz" to Food(28.0, 73, 130.0, 2.7, 0.3, 0.4, 0.1, 150.0), "pâtes" to Food(31.0, 50, 158.0, 5.8, 0.9, 1.8, 0.6, 150.0),
            "pates" to Food(31.0, 50, 158.0, 5.8, 0.9, 1.8, 0.6, 150.0), "couscous" to Food(23.0, 65, 112.0, 3.8, 0.2, 1.4, 0.1, 150.0),
            "pain" to Food(49.0, 75, 265.0, 9.0, 3.2, 2.7, 5.0, 50.0), "lentilles" to Food(20.0, 32, 116.0, 9.0, 0.4, 7.9, 1.8, 150.0),
            "haricots" to Food(7.0, 30, 31.0, 1.8, 0.2, 2.7, 3.3, 150.0), "pomme" to Food(14.0, 36, 52.0, 0.3, 0.2, 2.4, 10.0, 150.0),
            "banane" to Food(23.0, 51, 89.0, 1.1, 0.3, 2.6, 12.0, 120.0), "orange" to Food(12.0, 43, 47.0, 0.9, 0.1, 2.4, 9.0, 150.0),
            "salade" to Food(2.9, 15, 15.0, 1.4, 0.2, 1.3, 0.8, 80.0), "tomate" to Food(3.9, 15, 18.0, 0.9, 0.2, 1.2, 2.6, 100.0),
            "yaourt" to Food(4.7, 35, 61.0, 3.5, 3.3, 0.0, 4.7, 125.0), "lait" to Food(4.8, 31, 42.0, 3.4, 1.0, 0.0, 5.0, 200.0),
            "fromage" to Food(1.3, 0, 402.0, 25.0, 33.0, 0.0, 0.5, 30.0), "soda" to Food(10.6, 63, 42.0, 0.0, 0.0, 0.0, 10.6, 330.0),
            "sucre" to Food(100.0, 65, 387.0, 0.0, 0.0, 0.0, 100.0, 5.0), "poulet" to Food(0.0, 0, 165.0, 31.0, 3.6, 0.0, 0.0, 120.0),
            "poisson" to Food(0.0, 0, 120.0, 22.0, 3.0, 0.0, 0.0, 120.0), "boeuf" to Food(0.0, 0, 250.0, 26.0, 15.0, 0.0, 0.0, 120.0),
            "oeuf" to Food(1.1, 0, 155.0, 13.0, 11.0, 0.0, 1.1, 50.0)
        )
        private val COUNTS = mapOf("un" to 1, "une" to 1, "deux" to 2, "trois" to 3, "quatre" to 4)
        private val AMOUNT = Regex("""(\d+(?:[.,]\d+)?)\s*(kg|g|cl|ml|l)?(?!\p{L})|(?<!\p{L})(un|une|deux|trois|quatre)(?!\p{L})""")

        /**
         * Les valeurs d'un repas décrit, en lignes « clé : valeur » : chaque partie (séparée par une
         * virgule, « et », « avec » ou « + ») compte pour l'aliment qu'elle nomme, au poids donné (g, kg,
         * ml, cl, l) ou à tant de portions ; l'IG est la moyenne des IG pondérée par les glucides.
         */
        private fun meal(description: String, name: String = description.take(60)): String {
            val found = description.lowercase(Locale.FRANCE).replace('œ', 'o').replace("oe", "o").let { text ->
                text.split(Regex(""",|;|\+|\bet\b|\bavec\b""")).mapNotNull { part ->
                    val name = FOODS.keys.firstOrNull { part.contains(it.replace("oe", "o")) } ?: return@mapNotNull null
                    val food = FOODS.getValue(name)
                    val amount = AMOUNT.find(part)
                    val grams = when {
                        amount == null -> food.portion
                        amount.groupValues[3].isNotEmpty() -> food.portion * COUNTS.getValue(amount.groupValues[3])
                        else -> number(amount.groupValues[1]) * when (amount.groupValues[2]) { "kg", "l" -> 1000.0; "cl" -> 10.0; "g", "ml" -> 1.0; else -> food.portion }
                    }
                    Triple(name, food, grams)
                }
            }
            if (found.isEmpty()) return "Nom : $name\nAucun aliment reconnu dans la description."
            fun total(value: (Food) -> Double) = found.sumOf { (_, food, grams) -> value(food) * grams / 100 }
            val carbs = total { it.carbs }
            // For a meal of riz and salade (150 g and 80 g), carbs are 42 + 2.32 = 44.32 g. The
            // carb-weighted GI sum is 3066 + 34.8 = 3100.8, so GI = round(3100.8 / 44.32) = 70 and
            // the glycaemic load is round(44.32 × 70 / 100) = 31.
            val gi = if (carbs > 0) Math.round(total { it.carbs * it.gi } / carbs).toInt() else 0
            return listOf(
                "Nom : $name",
                "Aliments : ${found.joinToString(", ") { (name, _, grams) -> "$name (${fmt(grams)} g)" }}",
                "Glucides : ${fmt(carbs)} g", "IG : $gi", "Charge glycémique : ${Math.round(carbs * gi / 100.0)}",
                "Calories : ${fmt(total { it.kcal })} kcal", "Protéines : ${fmt(total { it.proteins })} g",
                "Lipides : ${fmt(total { it.fat })} g", "Fibres : ${fmt(total { it.fibres })} g", "Sucres : ${fmt(total { it.sugars })} g"
            ).joinToString("\n")
        }

        /** La couleur habituelle (RVB) des aliments qu'une photo laisse reconnaître. */
        private val COLOURS = linkedMapOf(
            "riz" to 0xF0ECE1, "pâtes" to 0xE8C878, "pommes de terre" to 0xD7A53C, "banane" to 0xF5DC5A,
            "orange" to 0xF08C1E, "tomate" to 0xD22D23, "salade" to 0x5AA03C, "pain" to 0xB4783C,
            "boeuf" to 0x6E3723, "poulet" to 0xE1BE96
        )

        /**
         * Une photo de repas : chaque pixel (un sur plusieurs, au plus 200 × 200) va à l'aliment de la
         * couleur la plus proche, à moins de 48 (distance RVB) ; les aliments qui couvrent au moins un
         * dixième de l'image comptent chacun pour sa portion habituelle (voir [meal]).
         */
        private fun image(bytes: ByteArray, instructions: String): String {
            val type = type(bytes)
            val size = size(bytes, type)?.let { " (${it.first} × ${it.second} pixels)" } ?: ""
            val received = "Image $type de ${kb(bytes.size)}$size reçue."
            val picture = runCatching { javax.imageio.ImageIO.read(java.io.ByteArrayInputStream(bytes)) }.getOrNull()
                ?: return received + (if (instructions.isNotBlank()) "\nConsigne : $instructions" else "")
            val stepX = maxOf(1, picture.width / 200)
            val stepY = maxOf(1, picture.height / 200)
            val counts = mutableMapOf<String, Int>()
            var sampled = 0
            for (y in 0 until picture.height step stepY) for (x in 0 until picture.width step stepX) {
                val rgb = picture.getRGB(x, y)
                sampled++
                fun distance(c: Int) = Math.sqrt(listOf(16, 8, 0).sumOf { s -> ((rgb shr s and 0xFF) - (c shr s and 0xFF)).let { it * it } }.toDouble())
                val nearest = COLOURS.minBy { distance(it.value) }
                if (distance(nearest.value) < 48) counts.merge(nearest.key, 1, Int::plus)
            }
            // The threshold is relative to the number of pixels sampled. A 1000 × 1000 photo has
            // steps of 5 and 40 000 samples, so a food needs 4 000 matching pixels.
            val foods = COLOURS.keys.filter { (counts[it] ?: 0) * 10 >= sampled }
            if (foods.isEmpty()) return "$received\nNom : Repas photographié\nAucun aliment reconnu à sa couleur sur la photo."
            return received + "\n" + meal(foods.joinToString(", "), "Repas photographié : ${foods.joinToString(", ")}")
        }

        private fun document(name: String, bytes: ByteArray): String {
            val label = if (name.isBlank()) "Le document" else "Le document « $name »"
            val text = bytes.toString(Charsets.UTF_8)
            if (bytes.any { it == 0.toByte() } || text.contains('\uFFFD')) {
                val type = type(bytes)
                val pages = if (type == "PDF") Regex("""/Type\s*/Page\b""").findAll(bytes.toString(Charsets.ISO_8859_1)).count() else 0
                return "$label est un fichier $type de ${kb(bytes.size)}" + (if (pages > 0) ", $pages page(s)." else ".")
            }
            val lines = text.lines().dropLastWhile { it.isEmpty() }.size
            val words = text.split(Regex("""\s+""")).count { it.isNotEmpty() }
            return "$label compte $lines ligne(s), $words mot(s) et ${text.length} caractère(s)."
        }

        /**
         * Reprend la demande et les chiffres trouvés (« clé : valeur ») et ceux de la question, dont une
         * glycémie lue par rapport à la cible ; l'IMC si poids et taille y sont.
         */
        private fun restate(instructions: String, context: String, history: Int): String {
            val fields = FIELD.findAll(context).associate { it.groupValues[1] to it.groupValues[2].trim() }
            val figures = fields.entries.map { "${it.key} : ${it.value}" }
                .ifEmpty { FIGURE.findAll(context).map { it.value }.toList() }
            return buildList {
                add("Vous demandez : ${instructions.ifBlank { "(aucune question)" }}")
                context.lines().firstOrNull { it.startsWith("Résultat") }?.let { add(it.trim() + ".") }
                val asked = FIGURE.findAll(instructions).map { it.value }.toList()
                if (asked.isNotEmpty()) add("Chiffres de la question : ${asked.joinToString(" ; ")}.")
                GLUCOSE.find(instructions)?.let {
                    val v = number(it.groupValues[1]) * (if (it.groupValues[2].equals("mmol/L", true)) 18.0 else 1.0)
                    add("Glycémie de ${fmt(v)} mg/dL : " + when {
                        v < 70 -> "sous la cible (70-180 mg/dL), hypoglycémie : prenez 15 g de sucre rapide et recontrôlez dans 15 minutes."
                        v > 180 -> "au-dessus de la cible (70-180 mg/dL), hyperglycémie : buvez de l'eau, recontrôlez plus tard et parlez-en à votre médecin si elle persiste."
                        else -> "dans la cible (70-180 mg/dL)."
                    })
                }
                if (figures.isNotEmpty() || asked.isEmpty())
                    add(if (figures.isEmpty()) "Aucun chiffre dans les données reçues." else "Chiffres reçus : ${figures.joinToString(" ; ")}.")
                val poids = fields["Poids"]?.let { NUMBER.find(it)?.value }?.let(::number)
                val taille = fields["Taille"]?.let { NUMBER.find(it)?.value }?.let(::number)
                if (poids != null && taille != null && taille > 0) {
                    val imc = poids / (taille / 100 * taille / 100)
                    val classe = when {
                        imc < 18.5 -> "insuffisance pondérale"
                        imc < 25 -> "corpulence normale"
                        imc < 30 -> "surpoids"
                        else -> "obésité"
                    }
                    add("IMC : ${fmt(imc)} kg/m² ($classe).")
                }
                if (history > 0) add("($history échange(s) précédent(s) dans la conversation.)")
            }.joinToString("\n")
        }

        private fun type(bytes: ByteArray): String {
            fun starts(vararg b: Int) = bytes.size >= b.size && b.indices.all { bytes[it] == b[it].toByte() }
            return when {
                starts(0xFF, 0xD8, 0xFF) -> "JPEG"
                starts(0x89, 0x50, 0x4E, 0x47) -> "PNG"
                starts(0x47, 0x49, 0x46) -> "GIF"
                starts(0x25, 0x50, 0x44, 0x46) -> "PDF"
                starts(0x52, 0x49, 0x46, 0x46) && bytes.size > 12 && String(bytes, 8, 4, Charsets.ISO_8859_1) == "WEBP" -> "WEBP"
                else -> "de type inconnu"
            }
        }

        /** Largeur et hauteur lues dans l'en-tête PNG (IHDR) ou JPEG (segment SOF). */
        private fun size(bytes: ByteArray, type: String): Pair<Int, Int>? {
            fun u16(i: Int) = (bytes[i].toInt() and 0xFF shl 8) or (bytes[i + 1].toInt() and 0xFF)
            if (type == "PNG" && bytes.size >= 24) return (u16(16) shl 16 or u16(18)) to (u16(20) shl 16 or u16(22))
            if (type != "JPEG") return null
            var i = 2
            while (i + 9 < bytes.size && bytes[i] == 0xFF.toByte()) {
                val marker = bytes[i + 1].toInt() and 0xFF
                if (marker in 0xC0..0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) return u16(i + 7) to u16(i + 5)
                i += 2 + u16(i + 2)
            }
            return null
        }

        private fun number(text: String) = text.replace(',', '.').toDouble()

        private fun fmt(value: Double) = String.format(Locale.FRANCE, "%.1f", value)

        private fun kb(size: Int) = if (size < 1024) "$size octets" else "${fmt(size / 1024.0)} Ko"
    }
}
