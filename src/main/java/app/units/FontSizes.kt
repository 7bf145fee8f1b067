package app.units

import android.util.Log

/**
 * Tailles de texte en sp, sous la forme compactée que les écrans passent aux textes, et le relevé
 * des écrans ouverts (une ligne de journal par écran affiché).
 */
object FontSizes {
    /** L'icône « hôpital » une fois construite (Icons.Outlined.LocalHospital). */
    @JvmField var localHospital: vector.Painter? = null

    /** L'icône des rappels de rendez-vous (réglages). */
    @JvmStatic
    fun appointmentIcon() = t0.f_2.named("Filled.Event")

    @JvmStatic
    fun sp(value: Int): Long = p2.D_2.s(value)

    @JvmStatic
    fun size(value: Int): Long = p2.D_2.s(value)

    /** Note l'ouverture de l'écran [screenName]. */
    @JvmStatic
    fun logScreenView(screenName: String) {
        Log.i("ScreenView", screenName)
    }

    @JvmStatic
    fun log(screenName: String) = logScreenView(screenName)
}
