// Stand-in for activity-compose: rememberLauncherForActivityResult as compiled (composer and flags
// last), under the name a decompiled caller uses.
package launchers

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ResultLaunchers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <I, O> rememberLauncher(contract: ActivityResultContract<I, O>, onResult: Function1<*, *>, composer: Composer, changed: Int): ManagedActivityResultLauncher<I, O> {
        val read: @Composable () -> ManagedActivityResultLauncher<I, O> = { rememberLauncherForActivityResult(contract, onResult as (O) -> Unit) }
        return (read as (Composer, Int) -> ManagedActivityResultLauncher<I, O>)(composer, 0)
    }
}
