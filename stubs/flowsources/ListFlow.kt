// Stand-in for kotlinx.coroutines: Iterable.asFlow() under the name a decompiled caller gives it.
package flowsources

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class ListFlow(list: List<*>, kind: Int) : Flow<Any?> by list.asFlow()
