// Stand-in for Jetpack Compose: one state of a C1.O holder, under its short name (the state in
// which the holder is left as it is).
package C1

object Z_2
