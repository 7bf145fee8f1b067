// Stand-in for kotlinx.coroutines.selects: a select clause's instance (SelectInstance) under its
// short name; context is the selecting coroutine's context.
package u7

import kotlin.coroutines.CoroutineContext

interface i {
    val context: CoroutineContext
}
