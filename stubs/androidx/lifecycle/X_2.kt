// Stand-in for androidx.lifecycle (lifecycle-viewmodel-ktx): ViewModelKt under its short name
// (i = getViewModelScope).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object X_2 {
    @JvmStatic
    fun i(viewModel: c0_2): CoroutineScope = viewModel.viewModelScope
}
