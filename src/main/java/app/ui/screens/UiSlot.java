package app.ui.screens;

/**
 * An entry point the application component carries. Nothing is asked of it.
 */
public interface UiSlot {
}
