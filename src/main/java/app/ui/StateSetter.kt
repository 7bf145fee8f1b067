package app.ui

/**
 * Met dans [state] la valeur reçue (saisie d'un champ, ouverture d'un menu). [code] distingue les
 * champs qui partagent cette classe ; la valeur est écrite telle quelle.
 */
class StateSetter(
    private val state: U.X_2<*>,
    private val code: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as U.X_2<Any?>).value = value
    }
}
