// Stand-in for androidx.activity (activity-compose): the launcher rememberLauncherForActivityResult
// gives, under its short name, as the files call it: a = launch. ActivityResultLauncher extends it.
package c

abstract class g_2 {
    abstract fun a(input: Any?)
}
