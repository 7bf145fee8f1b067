/*
 * Lets a WebView page capture audio and video while refusing other resources, and sets a shared
 * Boolean to false once loading reaches 80 percent.
 */
package app.ui.screens

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView

class MediaPermissionChromeClient(
	val stateHolder: U.X_2<Boolean>,
) : WebChromeClient() {
	// Grants only microphone and camera capture; everything else is denied
	override fun onPermissionRequest(request: PermissionRequest?) {
		val resources = request?.resources
		val grantedResources: Array<String>? = if (resources != null) {
			val collection = ArrayList<String>()
			for (resource in resources) {
				if (resource == "android.webkit.resource.AUDIO_CAPTURE"
					|| resource == "android.webkit.resource.VIDEO_CAPTURE") {
					collection.add(resource)
				}
			}
			collection.toTypedArray()
		} else {
			null
		}
		// A request for the camera plus another resource is granted the camera alone, and one with
		// neither capture resource is denied.
		if (grantedResources != null && grantedResources.size != 0) {
			request!!.grant(grantedResources)
		} else if (request != null) {
			request.deny()
		}
	}

	override fun onProgressChanged(view: WebView?, newProgress: Int) {
		// Nothing here sets the holder back to true.
		if (newProgress >= 80) {
			stateHolder.value = false
		}
	}
}
