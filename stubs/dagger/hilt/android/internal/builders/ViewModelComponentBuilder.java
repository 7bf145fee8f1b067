// Stand-in for Hilt (hilt-android): the builder of the view-model component, which the generated
// code (y2.d_2, kind 6) implements.
package dagger.hilt.android.internal.builders;

public interface ViewModelComponentBuilder {
    ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.U_2 handle);

    ViewModelComponentBuilder viewModelLifecycle(V5.h_2 viewModelLifecycle);

    Y5.a_2 build();
}
