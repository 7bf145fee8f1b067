package com.google.firebase.messaging

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composables de l'accueil sous ce nom court : la courbe d'évolution (f, g ; d pour deux séries)
 * et un repère de sa légende (o). Les lambdas décompilées passent le composer et leurs drapeaux. Rien n'est dessiné :
 * la courbe montre ses points en texte.
 */
object t_2 {
    /** La courbe de [items] (une valeur par point). */
    @JvmStatic
    fun f(items: List<*>, modifier: Modifier?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { chart(items, modifier ?: Modifier) }, composer!!, null)

    /** Deux séries sur la même courbe : [items] puis [secondaryItems]. */
    @JvmStatic
    fun d(items: List<*>, secondaryItems: List<*>, modifier: Modifier?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { chart(items + secondaryItems, modifier ?: Modifier) }, composer!!, null)

    /** La même courbe, pour la liste de la seconde section. */
    @JvmStatic
    fun g(items: List<*>, modifier: Modifier?, composer: Composer?, changed: Int) = f(items, modifier, composer, changed)

    @Composable
    internal fun chart(items: List<*>, modifier: Modifier) {
        Column(modifier = modifier) {
            if (items.isEmpty()) {
                Text("Aucune mesure", fontSize = 13.sp)
            } else {
                Text("${items.size} mesures", fontSize = 13.sp)
                for (item in items) Text(item.toString(), fontSize = 11.sp)
            }
        }
    }

    /** Repère de légende : une pastille de [color] et [label]. */
    @JvmStatic
    fun o(changed: Int, color: Long, composer: Composer?, label: String) =
        Nodes.call(@Composable { legend(Color(color), label) }, composer!!, null)

    @Composable
    internal fun legend(color: Color, label: String) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(end = 12.dp)) {
            Spacer(Modifier.size(10.dp).background(color, CircleShape))
            Spacer(Modifier.width(4.dp))
            Text(label, fontSize = 11.sp)
        }
    }
}
