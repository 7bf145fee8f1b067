// Stand-in for Jetpack Compose foundation: the Box and Row measure policies and Spacer under the
// names some decompiled callers use; the same as z.q_2.e, z.T_2.a and z.e_2.b.
package foundation

import androidx.compose.runtime.Composer

object BoxPolicies {
    @JvmStatic
    fun boxMeasurePolicy(alignment: androidx.compose.ui.Alignment?, propagateMinConstraints: Boolean) = z.q_2.e(alignment, propagateMinConstraints)

    @JvmStatic
    fun create(alignment: androidx.compose.ui.Alignment?, propagateMinConstraints: Boolean) = boxMeasurePolicy(alignment, propagateMinConstraints)

    @JvmStatic
    fun measurePolicy(alignment: androidx.compose.ui.Alignment?, propagateMinConstraints: Boolean) = boxMeasurePolicy(alignment, propagateMinConstraints)
}

object ColumnPolicies {
    @JvmStatic
    fun columnMeasurePolicy(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Composer?, changed: Int) =
        z.u_2.a(verticalArrangement, horizontalAlignment, composer, changed)

    @JvmStatic
    fun measurePolicy(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Composer?, changed: Int) =
        z.u_2.a(verticalArrangement, horizontalAlignment, composer, changed)
}

object RowPolicies {
    @JvmStatic
    fun rowMeasurePolicy(horizontalArrangement: Any?, verticalAlignment: Any?, composer: Composer?, changed: Int) =
        z.T_2.a(horizontalArrangement, verticalAlignment, composer, changed)

    @JvmStatic
    fun create(horizontalArrangement: Any?, verticalAlignment: Any?, composer: Composer?, changed: Int) =
        rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed)

    @JvmStatic
    fun measurePolicy(horizontalArrangement: Any?, verticalAlignment: Any?, composer: Composer?, changed: Int) =
        rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed)
}

object Spacers {
    @JvmStatic
    fun spacer(composer: Composer?, modifier: Any?) = z.e_2.b(composer, modifier)

    /** The same, under the names other decompiled callers use. */
    @JvmStatic
    fun place(composer: Composer?, modifier: Any?) = spacer(composer, modifier)

    @JvmStatic
    fun emit(composer: Composer?, modifier: Any?) = spacer(composer, modifier)

    @JvmStatic
    fun layout(composer: Composer?, modifier: Any?) = spacer(composer, modifier)
}
