// Stand-in for kotlinx.serialization's JSON element marker under its short name (w_2): a holds the
// check run for an element the input left out (descriptor, element index -> read it anyway).
package kotlinx.serialization.json.internal

import kotlinx.serialization.descriptors.SerialDescriptor

class w_2 {
    fun interface a {
        fun invoke(descriptor: SerialDescriptor, index: Int): Boolean
    }
}
