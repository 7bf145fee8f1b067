// Stand-in for Jetpack Compose (androidx.compose.ui.viewinterop): an Android view in the composition.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/** The view [factory] makes, made once where this stands; the stand-in lays out no views. */
@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    remember { factory(context) }
}
