// Stand-in for androidx.activity's result contracts as a decompiled caller makes them, by kind:
// 1 is GetContent (a MIME type in, the chosen content's Uri out), 4 is RequestPermission (a
// permission's name in, whether it was granted out), 6 is TakePicturePreview (nothing in, the
// picture's Bitmap out).
package androidx.fragment.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.contract.ActivityResultContract

class S_2(@JvmField val kind: Int) : ActivityResultContract<Any?, Any?>() {
    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        1 -> Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input as String? ?: "*/*")
        4 -> ResultContract(3).createIntent(context, input as String)
        else -> Intent("android.media.action.IMAGE_CAPTURE")
    }

    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (kind) {
        1 -> if (resultCode == Activity.RESULT_OK) intent?.data else null
        4 -> ResultContract(3).parseResult(resultCode, intent)
        else -> if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra<Bitmap>("data") else null
    }
}
