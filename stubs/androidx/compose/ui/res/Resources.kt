// Stand-in for Jetpack Compose (androidx.compose.ui.res): strings and images from the app's resources.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(id: Int): String = LocalContext.current.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.getString(id, *formatArgs)

@Composable
fun painterResource(id: Int): Painter = Painter("res:$id")
