package com.google.firebase.firestore.pipeline.evaluation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import app.model.ChatMessage
import app.ui.screens.ComposeContentLambda

/** Les éléments d'une liste ([kind] 7) : un message en bulle de texte, tout autre élément en texte. */
class a_2(val kind: Int, val list: List<*>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(list) { item ->
            if (item is ChatMessage) ComposeContentLambda(item, item.isUser, 0)(currentComposer, 0) else Text(item.toString())
        }
    }
}
