// Stand-in for Jetpack Compose: the semantics block of Image (contentDescription = description)
// under the name a decompiled caller gives it. There is no semantics tree here: it keeps the description.
package descriptions

class DescriptionSetter(@JvmField val description: String, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {}
}
