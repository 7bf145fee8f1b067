// Stand-in for androidx.lifecycle: the real names of classes the decompiled files know by short names.
package androidx.lifecycle

typealias ViewModel = c0_2

typealias HasDefaultViewModelProviderFactory = j_2

typealias SavedStateHandle = U_2
