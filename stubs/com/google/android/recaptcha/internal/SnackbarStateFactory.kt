// Stand-in for Jetpack Compose: remember { SnackbarHostState() } as compiled (the new state is kept
// in the open slot), under the name a decompiled caller gives it (merged into this package).
package com.google.android.recaptcha.internal

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer

object SnackbarStateFactory {
    @JvmStatic
    fun create(composer: Composer): SnackbarHostState {
        val state = SnackbarHostState()
        composer.updateRememberedValue(state)
        return state
    }
}
