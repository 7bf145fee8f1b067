// Stand-in for Jetpack Compose (androidx.compose.ui.platform): the Android composition locals.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The host provides it when it starts the composition (U.p_2.rootLocals). */
val LocalContext: ProvidableCompositionLocal<Context> get() = AndroidCompositionLocals_androidKt.b

val LocalConfiguration: ProvidableCompositionLocal<android.content.res.Configuration>
    get() = AndroidCompositionLocals_androidKt.a

/** The locals under the names the decompiled callers use. */
object AndroidCompositionLocals_androidKt {
    @JvmField
    val a: ProvidableCompositionLocal<android.content.res.Configuration> =
        staticCompositionLocalOf { error("CompositionLocal LocalConfiguration not present") }

    @JvmField
    val b: ProvidableCompositionLocal<Context> =
        staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }

    @JvmField
    val LocalContext: ProvidableCompositionLocal<Context> = b
}
