// Stand-in for Jetpack Compose (material icons): the icons of a class merged under one short name,
// as the decompiled callers take them (an icon is its name); its other members belong to other
// stand-ins.
package J5

object G_2 {
    @JvmStatic fun q(): t0.f_2 = t0.f_2.named("J5.G_2.q")
    @JvmStatic fun t(): t0.f_2 = t0.f_2.named("J5.G_2.t")
    @JvmStatic fun s(): t0.f_2 = t0.f_2.named("J5.G_2.s")
    @JvmStatic fun C(): t0.f_2 = t0.f_2.named("J5.G_2.C")
    @JvmStatic fun r(): t0.f_2 = t0.f_2.named("J5.G_2.r")

    /** The MonitorHeart and Sms icons, kept once a caller has built them. */
    @JvmField var r: t0.f_2? = null
    @JvmField var o_2: t0.f_2? = null

    /** LazyColumn: [content] fills the list's scope (A.i); the other arguments only place it. */
    @JvmStatic
    fun c(
        modifier: androidx.compose.ui.Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, arrangement: Any?,
        alignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: (Any?) -> Any?,
        composer: androidx.compose.runtime.Composer?, changed: Int, default: Int
    ) = androidx.compose.ui.node.Nodes.call(@androidx.compose.runtime.Composable {
        androidx.compose.foundation.lazy.LazyList("LazyColumn", modifier ?: androidx.compose.ui.Modifier) { content(this) }
    }, composer!!, null)

    /** LazyRow: as [c], laid out in a row. */
    @JvmStatic
    fun d(
        modifier: androidx.compose.ui.Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, arrangement: Any?,
        alignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: (Any?) -> Any?,
        composer: androidx.compose.runtime.Composer?, changed: Int, default: Int
    ) = androidx.compose.ui.node.Nodes.call(@androidx.compose.runtime.Composable {
        androidx.compose.foundation.lazy.LazyList("LazyRow", modifier ?: androidx.compose.ui.Modifier) { content(this) }
    }, composer!!, null)

    /**
     * GoogleSignIn.getSignedInAccountFromIntent: the account whose ID token the sign-in's answer
     * carries (extra "idToken"); with none, the sign-in was cancelled.
     */
    @JvmStatic
    fun z(data: android.content.Intent?): com.google.android.gms.tasks.Task<com.google.android.gms.auth.api.signin.GoogleSignInAccount> {
        val idToken = data?.getStringExtra("idToken")
            ?: return com.google.android.gms.tasks.Tasks.forException(com.google.android.gms.common.api.j_2("12501: sign-in cancelled"))
        return com.google.android.gms.tasks.Tasks.forResult(com.google.android.gms.auth.api.signin.GoogleSignInAccount(idToken))
    }

    /** kotlin.collections' listOf(element) merged under this name. */
    @JvmStatic fun <T> D(element: T): List<T> = listOf(element)
}
