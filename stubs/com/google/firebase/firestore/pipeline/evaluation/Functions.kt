// Stand-in for Firestore's pipeline evaluation: the functions (arrays, debug, generics, logical,
// maps) each take the evaluators of their arguments and give the evaluator of their result.
package com.google.firebase.firestore.pipeline.evaluation

import com.google.firebase.firestore.model.MutableDocument

/** An expression evaluated on one document. */
fun interface EvaluateDocument {
    fun evaluate(context: EvaluationContext, document: MutableDocument): Any?
}

private fun List<*>.values(context: EvaluationContext, document: MutableDocument) =
    map { (it as EvaluateDocument).evaluate(context, document) }

object ArrayKt {
    /** array(values...). */
    @JvmStatic fun a(params: List<*>) = EvaluateDocument { c, d -> params.values(c, d) }
    /** array_contains(array, value); null when the first is no array. */
    @JvmStatic fun f(params: List<*>) = EvaluateDocument { c, d ->
        val (array, value) = params.values(c, d)
        (array as? List<*>)?.contains(value)
    }
    /** array_length(array). */
    @JvmStatic fun c(params: List<*>) = EvaluateDocument { c, d -> (params.values(c, d).single() as? List<*>)?.size?.toLong() }
}

object DebugKt {
    /** The document as a debug text: its key and its fields. */
    @JvmStatic fun a(document: MutableDocument) = "${document.key} ${document.data}"
    /** exists(value). */
    @JvmStatic fun b(params: List<*>) = EvaluateDocument { c, d -> params.values(c, d).single() != null }
}

object GenericsKt {
    /** equal(a, b). */
    @JvmStatic fun a(params: List<*>) = EvaluateDocument { c, d ->
        val (x, y) = params.values(c, d)
        x == y
    }
}

object LogicalKt {
    /** and(conditions...). */
    @JvmStatic fun g(params: List<*>) = EvaluateDocument { c, d -> params.values(c, d).all { it == true } }
    /** or(conditions...). */
    @JvmStatic fun h(params: List<*>) = EvaluateDocument { c, d -> params.values(c, d).any { it == true } }
    /** xor(conditions...): true when an odd number are true. */
    @JvmStatic fun e(params: List<*>) = EvaluateDocument { c, d -> params.values(c, d).count { it == true } % 2 == 1 }
    /** not(condition). */
    @JvmStatic fun f(params: List<*>) = EvaluateDocument { c, d -> params.values(c, d).single() != true }
}

object MapsKt {
    /** map_get(map, key). */
    @JvmStatic fun b(params: List<*>) = EvaluateDocument { c, d ->
        val (map, key) = params.values(c, d)
        (map as? Map<*, *>)?.get(key)
    }
}
