// Stand-in for Jetpack Compose: KeyboardOptions' constructor with defaults (H.c0_2) under the
// readable name some decompiled callers use.
package app.input

fun KeyboardSettings(keyboardType: Int, imeAction: Int, defaults: Int) = H.c0_2(keyboardType, imeAction, defaults)
