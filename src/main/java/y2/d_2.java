/*
 * Collects what a view-model component needs and hands it to ViewModelComponent. The two
 * components arrive through the constructor. The handle and the lifecycle arrive through chained
 * setters, each of which returns this. build() passes a, b and c on.
 */
package y2;

import androidx.lifecycle.U_2;

import app.di.ApplicationComponent;
import app.di.SingletonComponent;
import app.di.ViewModelComponent;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component (kind 6) for the application component a and the
 * activity-retained component b; the saved-state handle must be set before build.
 */
public final class d_2 implements ViewModelComponentBuilder {
    public final int kind;
    public final ApplicationComponent a;
    public final SingletonComponent b;
    public U_2 c;
    public V5.h_2 d;

    public d_2(int kind, ApplicationComponent a, SingletonComponent b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(U_2 handle) {
        c = handle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(V5.h_2 viewModelLifecycle) {
        d = viewModelLifecycle;
        return this;
    }

    @Override
    public final Y5.a_2 build() {
        // If savedStateHandle was never called, c is still null and build fails with an
        // IllegalStateException named after U_2; viewModelLifecycle has no such check.
        if (c == null) {
            throw new IllegalStateException(U_2.class.getCanonicalName() + " must be set");
        }
        return new ViewModelComponent(a, b, c);
    }
}
