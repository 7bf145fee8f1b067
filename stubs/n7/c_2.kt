// Stand-in for kotlinx-coroutines-android: its Handler dispatcher (HandlerContext, internal there)
// under its short name; c is the Handler that runs the posted blocks.
package n7

class c_2(@JvmField val c: android.os.Handler)
