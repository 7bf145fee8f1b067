// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
package Y3;

import V6.a_2;

import java.util.AbstractList;

/**
 * Short name of a class of Kotlin's standard library helpers: j builds the entries of an enum
 * (kotlin.enums.EnumEntriesKt.enumEntries) from its values().
 */
public final class b_2 {
    private b_2() {
    }

    public static <E extends Enum<E>> a_2<E> j(E[] values) {
        return new Entries<>(values);
    }

    /** z is lazy(mode, initializer) (kotlin.LazyKt). */
    public static <T> kotlin.Lazy<T> z(kotlin.LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(mode, initializer);
    }

    // Material icons (Compose stand-in, t0.f_2) that callers take from this merged class; i_2 is
    // a slot where a caller keeps the More icon it built.
    public static t0.f_2 i_2;

    public static t0.f_2 n() {
        return t0.f_2.named("Filled.ArrowBack");
    }

    public static t0.f_2 o() {
        return t0.f_2.named("Y3.b_2.o");
    }

    public static t0.f_2 r() {
        return t0.f_2.named("Filled.LocationOn");
    }

    public static t0.f_2 t() {
        return t0.f_2.named("Filled.Person");
    }

    private static final class Entries<E extends Enum<E>> extends AbstractList<E> implements a_2<E> {
        private final E[] values;

        Entries(E[] values) {
            this.values = values;
        }

        @Override
        public E get(int index) {
            return values[index];
        }

        @Override
        public int size() {
            return values.length;
        }
    }
}
