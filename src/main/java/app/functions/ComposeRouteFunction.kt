package app.functions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/** Le contenu d'une ligne de liste paresseuse, sous le nom que ses appelants lui donnent : portée, index, composer, drapeaux. */
typealias ComposeRouteFunction = (LazyItemScope, Int, Composer, Int) -> Unit
