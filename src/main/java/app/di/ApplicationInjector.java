package app.di;

/**
 * Injects the application. The application has no injected fields, so it has no members.
 */
public interface ApplicationInjector {
}
