package app.call

/** Format de capture de la caméra gardé avant un changement, pour revenir en arrière s'il échoue. */
data class CaptureState(val capturing: Boolean, val width: Int, val height: Int, val fps: Int)
