// Stand-in for kotlinx.coroutines.flow.SafeFlow under the short name the decompiled code gives it
// (app.util.BlockFlow): the flow that the flow { } builder makes from its block, handed on to the
// real kotlinx.coroutines flow builder.
package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun <T> BlockFlow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = flow(block)
