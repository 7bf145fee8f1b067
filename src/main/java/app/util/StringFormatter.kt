package app.util

import app.di.ApplicationComponent
import app.di.CoreServiceProvider

/**
 * Fournisseurs du graphe de l'application : chaque dépendance est construite une seule fois.
 */
object StringFormatter {
    @JvmStatic
    fun provider(component: ApplicationComponent, providerId: Int): Z5.c_2<Any> =
        Z5.a_2.a(CoreServiceProvider(component, providerId))
}
