// Stand-in for Hilt (hilt-android): the activity component's builder entry points (fragments and
// views) under their short name. The app has neither, so nothing is asked of it.
package V5;

public interface g_2 {
}
