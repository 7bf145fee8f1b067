// Stand-in for Firestore's pipeline internals: a completion handler under its short name (called
// with the failure, or null when the work ended normally).
package com.google.firebase.firestore.pipeline

class a_2 private constructor(private val block: (Any?) -> Unit, @Suppress("UNUSED_PARAMETER") marker: Unit) : (Any?) -> Unit {
    constructor(onCompletion: (Throwable?) -> Unit) : this({ cause: Any? -> onCompletion(cause as Throwable?) }, Unit)

    /**
     * The app's callbacks the decompiler merged under this name, by kind. 11: the camera
     * permission's answer (the meals screen), granted starts the camera launcher [first].
     */
    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, first: Any?, second: Any?) : this({ answer: Any? ->
        if (kind == 11 && answer == true) (first as androidx.activity.result.ActivityResultLauncher<Any?>).launch(null)
    }, Unit)

    override fun invoke(result: Any?) = block(result)
}
