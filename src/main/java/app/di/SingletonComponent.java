/*
 * Made by ApplicationComponent.activityRetainedComponent. activityComponent ignores its activity
 * argument and returns a new ClassKeyMapProvider tied to this and the application.
 * getActivityRetainedLifecycle casts provider.get() to V5.h_2.
 */
package app.di;

public final class SingletonComponent implements W5.a_2, W5.e_2, Y5.a_2 {
    public final SingletonComponent selfRef;
    public final ApplicationComponent application;
    public final Z5.c_2 provider;

    public SingletonComponent(ApplicationComponent application) {
        selfRef = this;
        this.application = application;
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider();
        provider = Z5.a_2.a(factoryProvider);
    }

    @Override
    public final Y5.a_2 activityComponent(android.app.Activity activity) {
        return new ClassKeyMapProvider(application, this);
    }

    @Override
    public final V5.h_2 getActivityRetainedLifecycle() {
        return (V5.h_2) provider.get();
    }
}
