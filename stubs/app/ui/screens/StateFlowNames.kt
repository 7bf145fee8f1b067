// Stand-in for kotlinx.coroutines: MutableStateFlow.compareAndSet under its short name g, as the
// decompiled files of this package call it.
package app.ui.screens

import kotlinx.coroutines.flow.MutableStateFlow

internal fun <T> MutableStateFlow<T>.g(expect: T, update: T): Boolean = compareAndSet(expect, update)
