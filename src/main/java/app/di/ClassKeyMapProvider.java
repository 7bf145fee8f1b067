package app.di;

import C.i0_2;

import d3.U_2;

public final class ClassKeyMapProvider implements LoginViewModel, V5.a_2, V5.g_2, Y5.a_2 {

    public final ApplicationComponent applicationComponent;
    public final SingletonComponent singletonComponent;

    public ClassKeyMapProvider(ApplicationComponent applicationComponent, SingletonComponent singletonComponent) {
        this.applicationComponent = applicationComponent;
        this.singletonComponent = singletonComponent;
    }

    public final Z5.b_2 a() {
        // 27 equals the number of entries added below, so change both together when adding or
        // removing a key.
        U_2.q(27, "expectedSize");
        i0_2 builder = new i0_2(27);
        // Every key maps to the same TRUE value, so only the set of string keys carries
        // information.
        Boolean truth = Boolean.TRUE;
        
        builder.k("h3.n", truth);
        builder.k("h3.G", truth);
        builder.k("h3.M", truth);
        builder.k("h3.S", truth);
        builder.k("h3.W", truth);
        builder.k("h3.i0", truth);
        builder.k("h3.v0", truth);
        builder.k("h3.I0", truth);
        builder.k("h3.R0", truth);
        builder.k("h3.W0", truth);
        builder.k("h3.Z0", truth);
        builder.k("h3.g1", truth);
        builder.k("f3.G3", truth);
        builder.k("h3.m1", truth);
        builder.k("h3.q1", truth);
        builder.k("h3.v1", truth);
        builder.k("h3.z1", truth);
        builder.k("h3.I1", truth);
        builder.k("h3.M1", truth);
        builder.k("h3.P1", truth);
        builder.k("h3.V1", truth);
        builder.k("h3.m2", truth);
        builder.k("h3.w2", truth);
        builder.k("h3.J2", truth);
        builder.k("h3.p3", truth);
        builder.k("f3.N6", truth);
        builder.k("h3.u3", truth);

        u4.n_2 base = builder.d(true);
        return new Z5.b_2(base);
    }
}
