// Stand-in for Firestore's pipeline expressions: a field reference; a evaluates it on a document.
package com.google.firebase.firestore.pipeline

import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.pipeline.evaluation.EvaluationContext

class Field(val fieldPath: String) {
    companion object {
        /** The field's value in the document ("__name__" is the document's key). */
        @JvmStatic
        fun a(field: Field, context: EvaluationContext, document: MutableDocument): Any? =
            if (field.fieldPath == "__name__") document.key else document.getField(field.fieldPath)
    }
}
