// Stand-in for Dagger as bundled in Firebase (firebase-sessions): dagger.internal.Factory under its
// short name, a provider made by generated code.
package C5;

public interface b_2<T> extends c_2<T> {
}
