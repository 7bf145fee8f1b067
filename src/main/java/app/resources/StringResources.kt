package app.resources

import androidx.compose.runtime.Composer

/** La chaîne de ressource [id], lue dans le contexte de la composition en cours. */
object StringResources {
    @JvmStatic
    fun string(id: Int, composer: Composer): String = y2.e_2.y(id, composer)
}
