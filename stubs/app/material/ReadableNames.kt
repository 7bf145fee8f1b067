// Stand-in for Jetpack Compose (material3): Icon, HorizontalDivider, OutlinedTextField and its
// colours under the readable names some decompiled callers use; the same as R.e1_2, R.U1_2.h, R.K1_2.
package app.material

import androidx.compose.runtime.Composer

typealias TextFieldStyle = androidx.compose.material3.TextFieldColors

object RdvBuilder {
    @JvmStatic
    fun icon(icon: Any?, contentDescription: String?, modifier: g0.r_2?, tint: Long, composer: Composer?, changed: Int, default: Int) =
        R.e1_2.a(icon, contentDescription, modifier, tint, composer, changed, default)
}

object Controls {
    @JvmStatic
    fun divider(modifier: g0.r_2?, thickness: Float, color: Long, composer: Composer?, changed: Int, default: Int) =
        R.U1_2.h(modifier, thickness, color, composer, changed, default)
}

object TextFields {
    @JvmStatic
    fun input(
        value: String?, onValueChange: Any?, modifier: g0.r_2?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?,
        supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
        composer: Composer?, changed: Int, changed1: Int, changed2: Int, default: Int
    ) = R.K1_2.a(
        value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix,
        supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
        interactionSource, shape, colors, composer, changed, changed1, changed2, default
    )
}
