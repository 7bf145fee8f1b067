// Stand-in for a library listener interface under its short name: the callback b() that
// app.splash.NoOpListener leaves empty.
package x1

interface f_2 {
    fun b()
}
