/*
 * Builds view models by converting the requested KClass to a Java class for
 * ChatbotState.createViewModel; extras go unused.
 */
package app.scope

import androidx.lifecycle.c0_2
import androidx.lifecycle.e0_2
import app.extras.Extras
import app.mapper.DocumentMapper
import app.reflect.ChatbotState
import kotlin.reflect.KClass

object DefaultViewModelFactory : e0_2 {

    override fun c(modelClass : KClass<*>, extras : Extras): c0_2 = ChatbotState.createViewModel(DocumentMapper.toJavaClass(modelClass))
}
