// Stand-in for androidx.core (core): ContextCompat.checkSelfPermission, handing on to the
// platform's Context.checkSelfPermission.
package androidx.core.content

import android.content.Context

object ContextCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = context.checkSelfPermission(permission)
}
