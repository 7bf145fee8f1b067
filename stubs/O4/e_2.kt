// Stand-in for Firebase (firebase-components): ComponentFactory under its short name: i makes the
// component from the container.
package O4

interface e_2 {
    fun i(args: I0.b_2): Any?
}
