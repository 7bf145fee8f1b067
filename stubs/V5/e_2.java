// Stand-in for Hilt (hilt-android): HiltViewModelFactory's ViewModelFactoriesEntryPoint under its
// short name: the view-model component's providers, by view-model class.
package V5;

import java.util.Map;

public interface e_2 {
    Map<Class<?>, ? extends javax.inject.Provider<?>> getHiltViewModelMap();
}
