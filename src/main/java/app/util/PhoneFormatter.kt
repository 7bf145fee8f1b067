package app.util

/** Les numéros de téléphone tels que WhatsApp (wa.me) les attend. */
object PhoneFormatter {
    /** Les seuls chiffres du numéro, sans « + » ni préfixe international « 00 » : "+33 6 12" donne "33612". */
    fun normalize(phone: String): String = phone.filter { it.isDigit() }.removePrefix("00")
}
