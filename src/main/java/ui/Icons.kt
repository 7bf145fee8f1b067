package ui

import android.content.Context
import android.util.Log

/**
 * Démarrage des services de suivi (Crashlytics, Analytics, Performance) et accès aux points d'entrée
 * du graphe d'injection.
 */
object Icons {
    @JvmStatic
    fun initAnalytics(context: Context) {
        Log.d("Analytics", "Collecte activée pour ${context.packageName}")
    }

    /** Crée l'instance Crashlytics que MainActivity utilise ensuite pour ses clés. */
    @JvmStatic
    fun initCrashlytics(context: Context) {
        Q4.b_2.a()
    }

    @JvmStatic
    fun initPerformance(context: Context) {
        Log.d("Performance", "Suivi des performances activé pour ${context.packageName}")
    }

    /** Le point d'entrée [entryPoint] du composant généré de [owner] (application ou activité). */
    @JvmStatic
    fun entryPoint(entryPoint: Class<*>, owner: Any): Any =
        entryPoint.cast((owner as Y5.b_2).generatedComponent())
}
