package callbacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * The meals screen's photo results: the gallery's choice (kind 0, a content Uri, read as a
 * Bitmap) or the camera's picture (kind 2, a Bitmap); [onImage] gets the picture. Nothing chosen
 * (null) hands nothing on.
 */
@Suppress("UNCHECKED_CAST")
class StringFormatter(onImage: Function1<*, *>, private val context: Context, private val kind: Int) : (Any?) -> Unit {
    private val onImage = onImage as (Any?) -> Unit

    constructor(context: Context, onImage: Function1<*, *>) : this(onImage, context, 0)

    override fun invoke(result: Any?) {
        val bitmap: Bitmap? = when (kind) {
            0 -> (result as Uri?)?.let { uri -> context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
            else -> result as Bitmap?
        }
        if (bitmap != null) onImage(bitmap)
    }
}
