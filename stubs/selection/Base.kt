// Stand-in for a kotlinx.coroutines select clause under short names: the clause and the context it runs in.
package selection

import kotlin.coroutines.CoroutineContext

open class Base

class Handle(@JvmField val sessionJsi: CoroutineContext) : Base()
