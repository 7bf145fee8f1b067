// Stand-in for a library listener interface under its short name: the callback c() that
// app.splash.NoOpListener leaves empty.
package u1

interface J_2 {
    fun c()
}
