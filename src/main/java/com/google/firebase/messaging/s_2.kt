package com.google.firebase.messaging

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composables des listes de partage sous ce nom court : le message d'une liste vide (e) et un
 * libellé suivi de son nombre (s).
 */
object s_2 {
    /** Message d'une liste vide, centré. */
    @Composable
    @JvmStatic
    fun e(message: String) {
        Text(message, modifier = Modifier.fillMaxWidth().padding(24.dp), textAlign = TextAlign.Center, fontSize = 14.sp)
    }

    /** [label] et, à côté, le nombre [count]. */
    @JvmStatic
    fun s(label: String, count: Int, composer: Composer?, changed: Int) = Nodes.call(@Composable { labelCount(label, count) }, composer!!, null)

    @Composable
    private fun labelCount(label: String, count: Int) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, fontSize = 14.sp)
            Spacer(Modifier.width(6.dp))
            Text(count.toString(), fontWeight = FontWeight.Bold, fontSize = 14.sp)
        }
    }
}
