// Stand-in for Firestore's pipeline internals: a completion handler under its short name (called
// with the failure, or null when the work ended normally).
package com.google.firebase.firestore.pipeline

class a_2(private val onCompletion: (Throwable?) -> Unit) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = onCompletion(cause)
}
