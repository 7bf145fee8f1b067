// Stand-in for Dagger (dagger): dagger.internal.Provider under its short name.
package Z5;

public interface c_2<T> extends javax.inject.Provider<T> {
}
