// Stand-in for androidx.lifecycle (lifecycle-viewmodel-savedstate): SavedStateHandle from the
// creation extras of a view model.
@file:JvmName("SavedStateHandleSupport")
package androidx.lifecycle

import android.os.Bundle

/** The arguments a view model's handle starts from (an activity's intent extras). */
@JvmField
val DEFAULT_ARGS_KEY: R1.a_2.Key<Bundle> = object : R1.a_2.Key<Bundle> {}

/** A handle holding the default arguments of these extras. */
fun R1.a_2.createSavedStateHandle(): U_2 = U_2.createHandle(null, this[DEFAULT_ARGS_KEY])
