// Stand-in for androidx.activity's result contracts as a decompiled caller makes them, by kind:
// 3 is RequestPermission (a permission's name in, whether it was granted out).
package androidx.fragment.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ResultContract(@JvmField val kind: Int) : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(input))

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        if (resultCode != Activity.RESULT_OK) return false
        val results = intent?.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS") ?: return false
        return results.isNotEmpty() && results[0] == android.content.pm.PackageManager.PERMISSION_GRANTED
    }
}
