package app.activity

import android.content.Context
import android.content.Intent
import d6.I0_2

abstract class ResultContract<I, O> {

    /**
     * Returns null unless overridden, so callers must accept no options.
     */
    open fun createOptions(context: Context, input: I): I0_2? {
        return null
    }

    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(intent: Intent?, resultCode: Int): O
}
