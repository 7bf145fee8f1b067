/*
 * Asks two questions in two fresh sessions through ChatbotViewModel alone and checks that the
 * second answer carries nothing of the first. newDiscussion waits for the session id to change,
 * and ask waits until loading stops with question and answer both added. The server's answer shows
 * the figure it read, written with a French decimal comma.
 */
package app.viewmodel

import app.testing.screenViewModels
import app.testing.settle
import localserver.LocalServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The assistant reads the figure of a question, and a new discussion does not send the previous one's exchanges. */
@RunWith(RobolectricTestRunner::class)
class NewDiscussionTest {
    @Test
    fun aNewDiscussionStartsWithoutThePreviousContext() {
        val server = LocalServer.start()
        try {
            val vm = screenViewModels()(1) as ChatbotViewModel
            fun newDiscussion() {
                val previous = vm.uiState.value.currentSessionId
                vm.startNewSession()
                // A new session counts as started only when the id is non-null and differs from
                // the previous one.
                settle { vm.uiState.value.currentSessionId.let { it != null && it != previous } }
            }
            fun ask(question: String): String {
                val count = vm.uiState.value.messages.size
                vm.sendMessage(question)
                // The message count must grow by at least two, question and answer, with loading
                // finished.
                settle { !vm.uiState.value.isLoading && vm.uiState.value.messages.size >= count + 2 }
                return vm.uiState.value.messages.last().content
            }
            newDiscussion()
            val first = ask("Ma glycémie est à 210 mg/dL ce matin, que faire ?")
            // 210 is read back as "210,0", with a decimal comma.
            assertTrue(first, "Glycémie de 210,0 mg/dL : au-dessus de la cible" in first)

            newDiscussion()
            val second = ask("Que manger ce soir ?")
            // No "210" anywhere in the new answer means the first exchange was not sent with the
            // second question.
            assertFalse(second, "210" in second)
        } finally {
            server.stop()
        }
    }
}
