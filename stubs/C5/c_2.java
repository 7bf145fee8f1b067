// Stand-in for Dagger as bundled in Firebase (firebase-sessions): dagger.internal.Provider under its
// short name.
package C5;

public interface c_2<T> extends javax.inject.Provider<T> {
}
