// Stand-in for Jetpack Compose (ui-unit): Density under its short name; nothing of it is called.
package T0

interface d_2
