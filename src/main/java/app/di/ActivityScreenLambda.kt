package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes
import com.branerex.MainActivity
import com.branerex.RenraLinApp

/** L'écran de l'activité derrière le verrouillage (ComposeContentLambda kind 0) : l'app et sa navigation. */
class ActivityScreenLambda(private val activity: MainActivity, private val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? = Nodes.call(@Composable { RenraLinApp() }, composer, null)
}
