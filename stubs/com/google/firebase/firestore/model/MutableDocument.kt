// Stand-in for Firestore's model: a document as the pipeline evaluates it (its key and fields).
package com.google.firebase.firestore.model

class MutableDocument(val key: String, val data: Map<String, Any?>) {
    /** The value at a dotted field path, or null when a segment is missing. */
    fun getField(path: String): Any? {
        var current: Any? = data
        for (segment in path.split('.')) {
            current = (current as? Map<*, *>)?.get(segment) ?: return null
        }
        return current
    }
}
