// Stand-in for Jetpack Compose (ui-text): FontFamily.Resolver under its short name; nothing of it is called.
package a1

interface b_2
