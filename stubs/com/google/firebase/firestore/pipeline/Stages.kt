// Stand-in for Firestore's pipeline stages: a stage and its name; a sort stage's orderings.
package com.google.firebase.firestore.pipeline

open class Stage(val name: String)

class Ordering(val field: Field, val descending: Boolean)

class SortStage(val orderings: List<Ordering>) : Stage("sort") {
    companion object {
        /** An ordering as the stage describes it: "field asc" or "field desc". */
        @JvmStatic
        fun b(ordering: Ordering) = ordering.field.fieldPath + if (ordering.descending) " desc" else " asc"
    }
}
