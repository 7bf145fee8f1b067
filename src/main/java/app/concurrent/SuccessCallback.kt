package app.concurrent

import app.viewmodel.MessagerieViewModel

/**
 * What runs when a request succeeds, chosen by [kind]. Kind 1 (BookingSubmitAction, a new
 * conversation request to a doctor): the doctor chooser closes and the screen's callback gets the
 * conversation's id, which opens it.
 */
class SuccessCallback(
    private val kind: Int,
    private val viewModel: MessagerieViewModel,
    private val callback: (Boolean) -> Unit
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            1 -> {
                viewModel.setLoading(false)
                @Suppress("UNCHECKED_CAST")
                (callback as (Any?) -> Unit)(result)
            }
        }
    }
}
