/*
 * Creates a new V5.h_2 on each get; SingletonComponent wraps this with Z5.a_2.a.
 */
package app.di;

public final class DefaultFactoryProvider implements Z5.c_2 {

    @Override
    public final Object get() {
        return new V5.h_2();
    }
}
