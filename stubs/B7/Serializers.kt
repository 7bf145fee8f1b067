// Stand-in for kotlinx.serialization's internal serializers and descriptors under their short names,
// as far as CaseFunction calls them: d0_2 (a serializer whose descriptor holds no element), z0_2
// (Triple's serializer: a, b and c, its parts), i0_2 (a generated class descriptor: e, its element
// names), v0_2 (String's serializer: b, its descriptor).
package B7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

class d0_2

class z0_2(@JvmField val a: KSerializer<*>, @JvmField val b: KSerializer<*>, @JvmField val c: KSerializer<*>)

class i0_2(@JvmField val e: Array<String>, private val elements: Array<SerialDescriptor>) {
    fun getElementDescriptor(index: Int): SerialDescriptor = elements[index]
}

object v0_2 {
    @JvmField val b: SerialDescriptor = String.serializer().descriptor
}
