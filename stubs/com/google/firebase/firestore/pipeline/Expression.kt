// Stand-in for Firestore's pipeline expressions: a constant; a evaluates it on a document (its value).
package com.google.firebase.firestore.pipeline

import com.google.firebase.firestore.model.MutableDocument

class Expression {
    class Constant(val value: Any?) {
        companion object {
            @JvmStatic
            fun a(constant: Constant, document: MutableDocument): Any? = constant.value
        }
    }
}
