package app.di;

/**
 * Injects MainActivity: the activity component carries it, and ActivityInjector fills the
 * activity's fields through it.
 */
public interface LoginViewModel {
}
