// Stand-in for Jetpack Compose: "set the composite key hash" of a node being composed under the
// name some decompiled callers use; the same as r3.c_2.l.
package nodehelpers

import androidx.compose.runtime.Composer

object KeyHashUpdater {
    @JvmStatic
    fun update(hash: Int, composer: Composer, value: Int, setter: Any?) = r3.c_2.l(hash, composer, value, setter)
}
