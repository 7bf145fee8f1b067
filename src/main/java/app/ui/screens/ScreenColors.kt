package app.ui.screens

import app.ui.theme.ErrorRed
import app.ui.theme.Primary
import app.ui.theme.SuccessColor
import app.ui.theme.WarningColor

/** Colours of the screens' texts, as the decompiled composables pass them (Long). */
object ScreenColors {
    /** Glycemia prompt of the meals screen: before and after the meal, a strong rise (> 40 mg/dL), a stable or falling value. */
    @JvmField val beforeMealColor: Long = Primary.value.toLong()
    @JvmField val afterMealColor: Long = WarningColor.value.toLong()
    @JvmField val strongRiseColor: Long = ErrorRed.value.toLong()
    @JvmField val stableColor: Long = SuccessColor.value.toLong()
}
