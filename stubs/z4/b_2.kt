// Stand-in for a class of helpers merged under one short name: Navigation's composable() on a
// NavGraphBuilder, and icons its callers take from it.
package z4

object b_2 {
    /** NavGraphBuilder.composable(route, arguments, content); [mask] tells the defaults. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun o(builder: X1.B_2, route: String, arguments: List<*>?, content: Any?, mask: Int) =
        builder.addDestination(route, (arguments ?: emptyList<Any>()) as List<X1.e_2>, content)

    @JvmStatic fun w(): t0.f_2 = t0.f_2.named("z4.b_2.w")
    @JvmStatic fun y(): t0.f_2 = t0.f_2.named("z4.b_2.y")
}
