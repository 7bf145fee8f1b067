// Stand-in for androidx.core's content-capture shims (ViewCompat's API 29/30 helpers and
// ContentCaptureSessionCompat) under the names app.branerex.adapters.ActionReference calls.
package app.contentcapture

import android.view.View
import android.view.contentcapture.ContentCaptureSession

object ContentCaptureApi29 {
    fun getSession(view: View): ContentCaptureSession? = view.contentCaptureSession
}

object ContentCaptureApi30 {
    fun setImportance(view: View, mode: Int) {
        view.importantForContentCapture = mode
    }
}

/** A view's content-capture session with the view it belongs to. */
class ContentCaptureSessionWrapper(val session: ContentCaptureSession, val view: View)
