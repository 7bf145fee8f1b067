package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

/**
 * Un morceau d'écran tel que les écrans compilés (MessagingUi) le passent à Card, Scaffold,
 * AlertDialog ou MaterialDialog : appelé avec le composer, et la portée de son parent quand il en a
 * une (ColumnScope, PaddingValues, boutons d'un dialogue).
 */
abstract class ScreenPart : (Composer, Int) -> Unit, (Any?, Composer, Int) -> Unit {
    @Composable
    abstract fun Content(scope: Any?)

    override fun invoke(composer: Composer, changed: Int) = invoke(null, composer, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(scope) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Un effet lancé par un écran (LaunchedEffect) : il tourne dans la portée de la composition. */
abstract class ScreenEffect : suspend (CoroutineScope) -> Unit

