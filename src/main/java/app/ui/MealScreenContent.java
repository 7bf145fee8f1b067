package app.ui;

import R.a3_2;
import R.e1_2;

/**
 * Makes one of nine drawing calls, picked by kind, in the stored colour when invoked as a
 * two-argument function. Every branch draws only when the low two bits of the second argument
 * differ from 2 or the first argument's C() is false, and calls P() otherwise. Case 3 also fills a
 * shared static field on first use.
 */
public final class MealScreenContent implements kotlin.jvm.functions.Function2 {
    // Selects which icon or text invoke renders.
    public final int kind;
    public final long color;

    public MealScreenContent(long color, int kind) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // tint is read once and shared by every branch; cases 2, 3 and the default pass it through
        // n0.v_2.b with factors 0.8, 0.7 and 0.6 instead of using it raw.
        long tint = this.color;
        // The same value is returned whatever branch runs, including when a branch only calls P().
        kotlin.Unit unitValue = O6.B_2.a;
        switch (this.kind) {
            case 0:
                U.p_2 composer = (U.p_2) composerArg;
                // skip recomposition when nothing changed and the composer may skip
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.C()) {
                    // The second argument here is a string resource read through y2.e_2.y, unlike
                    // cases 3, 7 and the default, which pass fixed literals.
                    e1_2.a(z4.b_2.E(), y2.e_2.y(com.branerex.R.string.mcp_display_list_prompt, composer), null, tint, composer, 0, 4);
                    break;
                } else {
                    composer.P();
                    break;
                }
            case 1:
                U.p_2 composer2 = (U.p_2) composerArg;
                // With flags 2, 2 & 3 is 2, so this branch draws only if C() is false; with flags
                // 3 it always draws.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.C()) {
                    e1_2.a(Y3.b_2.n(), y2.e_2.y(com.branerex.R.string.conv_safety_check_abort, composer2), null, tint, composer2, 3072, 4);
                    break;
                } else {
                    composer2.P();
                    break;
                }
            case 2:
                U.p_2 comp = (U.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !comp.C()) {
                    e1_2.a(y2.e_2.q(), y2.e_2.y(com.branerex.R.string.docs_door_pin_prefix, comp), null, n0.v_2.b(0.8f, tint), comp, 3072, 4);
                    break;
                } else {
                    comp.P();
                    break;
                }
            case 3:
                U.p_2 comp2 = (U.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !comp2.C()) {
                    // builds the three-dot "more" icon once and caches it
                    t0.f_2 moreVert = Y3.b_2.i_2;
                    // Y3.b_2.i_2 is a static field, so once any draw stores the built value, every
                    // later draw and any other reader of that field reuse the same object instead
                    // of building again.
                    if (moreVert == null) {
                        // The builder is named Filled.MoreVert and given 24.0F for each of its
                        // four size arguments.
                        t0.e_2 builder = new t0.e_2("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = t0.G_2.a;
                        n0.W_2 fill = new n0.W_2(n0.v_2.b);
                        // The path takes three groups of calls, each opened at x 12 with y 8, 10
                        // and 16 and each ending with a(), before t0.e_2.a adds it with the fill
                        // to the builder.
                        f6.e_2 path = B.a_2.e(12.0F, 8.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.k(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.k(-2.0F, 0.9F, -2.0F, 2.0F);
                        path.k(0.9F, 2.0F, 2.0F, 2.0F);
                        path.a();
                        path.h(12.0F, 10.0F);
                        path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.k(0.9F, 2.0F, 2.0F, 2.0F);
                        path.k(2.0F, -0.9F, 2.0F, -2.0F);
                        path.k(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.a();
                        path.h(12.0F, 16.0F);
                        path.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.k(0.9F, 2.0F, 2.0F, 2.0F);
                        path.k(2.0F, -0.9F, 2.0F, -2.0F);
                        path.k(-0.9F, -2.0F, -2.0F, -2.0F);
                        path.a();
                        t0.e_2.a(builder, path.a, fill);
                        // The built value is stored only after all three groups are added, so this
                        // code never leaves the field holding a half-built result.
                        moreVert = builder.b();
                        Y3.b_2.i_2 = moreVert;
                    }
                    e1_2.a(moreVert, "Options", null, n0.v_2.b(0.7f, tint), comp2, 3120, 4);
                    break;
                } else {
                    comp2.P();
                    break;
                }
            case 4:
                U.p_2 comp3 = (U.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !comp3.C()) {
                    // Cases 4 to 6 draw fixed French text through a3_2.b; cases 5 and 6 add
                    // p2.D_2.s(11) and p2.D_2.s(13), while case 4 passes 0L there.
                    a3_2.b("Nom du repas", null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp3, 6, 0, 131066);
                    break;
                } else {
                    comp3.P();
                    break;
                }
            case 5:
                U.p_2 comp4 = (U.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !comp4.C()) {
                    a3_2.b("Modifiez si le nom ne correspond pas", null, tint, p2.D_2.s(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp4, 3078, 0, 131058);
                    break;
                } else {
                    comp4.P();
                    break;
                }
            case 6:
                U.p_2 comp5 = (U.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !comp5.C()) {
                    a3_2.b("Ex: Couscous avec legumes, poulet grille, et un verre de lben", null, tint, p2.D_2.s(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp5, 3078, 0, 131058);
                    break;
                } else {
                    comp5.P();
                    break;
                }
            case 7:
                U.p_2 composer3 = (U.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer3.C()) {
                    e1_2.a(y2.e_2.q(), "Menu", null, tint, composer3, 3120, 4);
                    break;
                } else {
                    composer3.P();
                    break;
                }
            default:
                U.p_2 composer4 = (U.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer4.C()) {
                    // Any kind above 7, and any negative kind, reaches this branch.
                    e1_2.a(Y3.b_2.n(), "Retour", null, n0.v_2.b(0.6f, tint), composer4, 3120, 4);
                    break;
                } else {
                    composer4.P();
                    break;
                }
        }
        return unitValue;
    }
}
