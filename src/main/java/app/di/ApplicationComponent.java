/*
 * Root object graph: the constructor keeps the context module passed in and creates thirty
 * providers, each bound to this component and a numeric id. ActivityInjector reads providers
 * straight off its fields. activityRetainedComponent hands out a SingletonComponent linked back to
 * it, and that SingletonComponent creates ClassKeyMapProvider objects carrying this component.
 */
package app.di;

import app.util.StringFormatter;

import app.ui.screens.UiSlot;

public final class ApplicationComponent implements ApplicationInjector, UiSlot, W5.c_2, W5.g_2, Y5.a_2 {
    /**
     * Set to this in the constructor and never changed.
     */
    public final ApplicationComponent selfRef;
    public final X5.a_2 graphContext;

    public final Z5.c_2 provider0, provider1, provider2, provider3, provider4;
    public final Z5.c_2 provider5, provider6, provider7, provider8, provider9;
    public final Z5.c_2 provider10, provider11, provider12, provider13, provider14;
    public final Z5.c_2 provider15, provider16, provider17, provider18, provider19;
    public final Z5.c_2 provider20, provider21, provider22, provider23, provider24;
    public final Z5.c_2 provider25, provider26, provider27, provider28, provider29;

    public ApplicationComponent(X5.a_2 contextModule) {
        selfRef = this;
        this.graphContext = contextModule;

        // For fields 1 to 7, 9 and 10 the id differs from the field number. For example, provider5
        // gets id 1 and provider7 gets id 6. Code that reads a provider field has to go by the id
        // it was given, not the field name.
        provider0 = StringFormatter.provider(this, 0);
        provider1 = StringFormatter.provider(this, 2);
        provider2 = StringFormatter.provider(this, 4);
        provider3 = StringFormatter.provider(this, 5);
        provider4 = StringFormatter.provider(this, 3);
        provider5 = StringFormatter.provider(this, 1);
        provider6 = StringFormatter.provider(this, 7);
        provider7 = StringFormatter.provider(this, 6);
        provider8 = StringFormatter.provider(this, 8);
        provider9 = StringFormatter.provider(this, 10);
        provider10 = StringFormatter.provider(this, 9);
        provider11 = StringFormatter.provider(this, 11);
        provider12 = StringFormatter.provider(this, 12);
        provider13 = StringFormatter.provider(this, 13);
        provider14 = StringFormatter.provider(this, 14);
        provider15 = StringFormatter.provider(this, 15);
        provider16 = StringFormatter.provider(this, 16);
        provider17 = StringFormatter.provider(this, 17);
        provider18 = StringFormatter.provider(this, 18);
        provider19 = StringFormatter.provider(this, 19);
        provider20 = StringFormatter.provider(this, 20);
        provider21 = StringFormatter.provider(this, 21);
        provider22 = StringFormatter.provider(this, 22);
        provider23 = StringFormatter.provider(this, 23);
        provider24 = StringFormatter.provider(this, 24);

        // Ids 25 to 29 are built from CoreServiceProvider and wrapped by Z5.a_2.a. Ids 0 to 24 come
        // straight from StringFormatter.provider.
        provider25 = Z5.a_2.a(new CoreServiceProvider(this, 25));
        provider26 = Z5.a_2.a(new CoreServiceProvider(this, 26));
        provider27 = Z5.a_2.a(new CoreServiceProvider(this, 27));
        provider28 = Z5.a_2.a(new CoreServiceProvider(this, 28));
        provider29 = Z5.a_2.a(new CoreServiceProvider(this, 29));
    }

    /**
     * Ignores savedStateHandleHolder and returns a new SingletonComponent on every call, so two
     * returned components share only this ApplicationComponent.
     */
    @Override
    public final Y5.a_2 activityRetainedComponent(y5.c_2 savedStateHandleHolder) {
        return new SingletonComponent(this);
    }
}
