package app.concurrent

import app.viewmodel.MessagerieViewModel

/**
 * What runs when a request succeeds, chosen by [kind]. Kind 1 (BookingSubmitAction, a new
 * conversation request to a doctor): the doctor chooser closes and the screen's callback gets true.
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
                callback(true)
            }
        }
    }
}
