/*
 * Empty subclass of androidx.lifecycle.c0_2 that declares no members of its own.
 */
package app.viewmodel;

public final class ScreenViewModel extends androidx.lifecycle.c0_2 {
}
