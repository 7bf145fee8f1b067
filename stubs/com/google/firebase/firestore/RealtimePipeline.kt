// Stand-in for Firestore's realtime pipeline: a stage as the pipeline describes it (its name).
package com.google.firebase.firestore

import com.google.firebase.firestore.pipeline.Stage

class RealtimePipeline {
    companion object {
        @JvmStatic
        fun a(stage: Stage) = stage.name
    }
}
