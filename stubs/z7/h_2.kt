// Stand-in for kotlinx.serialization's built class descriptor under its short name (h_2): e, its
// element names, and f, their descriptors.
package z7

import kotlinx.serialization.descriptors.SerialDescriptor

class h_2(@JvmField val e: Array<String>, @JvmField val f: Array<SerialDescriptor>)
