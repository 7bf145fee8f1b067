/*
 * Returns one of three callbacks chosen by variant. Variant 0 passes three LoginViewModel-backed
 * entries to A.i.N. Variant 1, the secondary constructor's default, passes one entry per chat
 * item. Other variants append recognized speech to the chat input.
 */
package app.ui.screens

import O6.B_2
import U.X_2
import app.navigation.NavRouteLambda as ItemKeyLambda
import app.viewmodel.ChatbotUiState as ChatUiState
import app.viewmodel.ChatbotViewModel as ChatViewModel

class ScreenContentLambda2(
    val viewModel: ChatViewModel,
    val uiState: X_2<*>,
    val variant: Int,
) : b7.c_2<Any?, Any> {

    constructor(uiState: X_2<*>, viewModel: ChatViewModel) : this(viewModel, uiState, 1)

    override fun invoke(p1: Any?): Any {
        when (variant) {
            0 -> {
                val row = p1 as A.i

                A.i.N(row, c0.a_2(LoginViewModel(viewModel, uiState, 1), true, 1245287667))

                A.i.N(row, c0.a_2(LoginViewModel(viewModel, uiState, 2), true, -38001046))

                A.i.N(row, c0.a_2(LoginViewModel(viewModel, uiState, 3), true, 2063827499))
            }
            1 -> {
                val column = p1 as A.i
                val items = (uiState.value as ChatUiState).items
                // The item count, T0.e_2 and P5.c_2 all receive the same items list, so each index
                // refers to the same item in all of them.
                val key = ItemKeyLambda(18)
                column.O(
                    items.size,
                    T0.e_2(14, key, items),
                    P5.c_2(2, items),
                    c0.a_2(ChatItemContent(items, viewModel, 0), true, -632812321)
                )
            }
            else -> {
                // Appends the recognized speech to the current input text
                val recognizedText = p1 as String
                val current = j7.l_2.S0((uiState.value as ChatUiState).inputText).toString()
                // Example: a current input of hello plus recognized world gives hello world. An
                // empty current input gives just world, with no leading space.
                val text = if (current.length != 0) current + " " + recognizedText else recognizedText
                viewModel.updateInputText(text)
            }
        }

        return B_2.a
    }
}
