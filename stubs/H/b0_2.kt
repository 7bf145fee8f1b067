// Stand-in for Jetpack Compose: KeyboardActions' constructor with defaults, as compiled under a
// short name: the done and send actions, each kept unless the defaults mask marks it.
package H

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

@Suppress("UNCHECKED_CAST")
fun b0_2(onDone: Any?, onSend: Any?, defaults: Int): KeyboardActions = KeyboardActions(
    onDone = if (defaults and 1 == 0) onDone as (KeyboardActionScope.() -> Unit)? else null,
    onSend = onSend as (KeyboardActionScope.() -> Unit)?,
)
