// Stand-in for Jetpack Compose: the measure policy of Image under the name a decompiled caller
// uses. Nothing is measured: the policy names the layout.
package image

object ImageMeasurePolicy {
    val INSTANCE: z.q_2 get() = z.q_2("Image")
}
