// Stand-in for androidx.activity (activity-compose): rememberLauncherForActivityResult and its
// ManagedActivityResultLauncher. A launch starts the contract's Intent for a result from the host
// activity (LocalContext); the activity (b.m_2.onActivityResult) hands the answer back here, and
// the callback of the latest composition gets the parsed output.
@file:JvmName("ActivityResultRegistryKt")
package androidx.activity.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val context: Context,
    val contract: ActivityResultContract<I, O>,
    internal var onResult: (O) -> Unit,
) : ActivityResultLauncher<I>() {

    override fun launch(input: I) {
        val intent = contract.createIntent(context, input)
        val activity = context as? Activity
        if (activity == null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        val requestCode = synchronized(waiting) {
            val code = nextRequestCode++
            waiting[code] = this
            code
        }
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: RuntimeException) {
            synchronized(waiting) { waiting.remove(requestCode) }
            throw e
        }
    }

    internal fun deliver(resultCode: Int, data: Intent?) = onResult(contract.parseResult(resultCode, data))

    companion object {
        private val waiting = HashMap<Int, ManagedActivityResultLauncher<*, *>>()
        private var nextRequestCode = 0x1000

        /** The answer to a request a launcher made; false when no launcher made it. */
        @JvmStatic
        fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            val launcher = synchronized(waiting) { waiting.remove(requestCode) } ?: return false
            launcher.deliver(resultCode, data)
            return true
        }
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val context = LocalContext.current
    val launcher = remember { ManagedActivityResultLauncher(context, contract, onResult) }
    launcher.onResult = onResult
    return launcher
}
