// Stand-in for Hilt (hilt-android): HiltViewModelFactory's ActivityCreatorEntryPoint under its short
// name: a gives the class keys of the view models Hilt makes (getViewModelKeys).
package V5;

public interface a_2 {
    Z5.b_2 a();
}
