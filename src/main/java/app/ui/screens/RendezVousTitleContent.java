/*
 * A two-argument callback that passes the captured TypeRendezVous's display name to R.a3_2.b, with
 * every other argument at 0, 0L, null or false.
 */
package app.ui.screens;

import com.branerex.data.entity.TypeRendezVous;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RendezVousTitleContent implements Function2 {

    /**
     * Both branches make the same call, so the variant has no effect on what is emitted.
     */
    public final int variant;
    public final TypeRendezVous typeRendezVous;

    public RendezVousTitleContent(TypeRendezVous typeRendezVous, int n) {
        this.variant = n;
        this.typeRendezVous = typeRendezVous;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        U.p_2 composer = (U.p_2) obj;
        int n = ((Number) changedObj).intValue();
        switch (this.variant) {
            case 0: {
                // When n & 3 is 2 and composer.C() is true, only composer.P() runs and
                // getDisplayName is not called. A null typeRendezVous therefore throws
                // NullPointerException only on the emitting path.
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.a3_2.b(this.typeRendezVous.getDisplayName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
            default: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.a3_2.b(this.typeRendezVous.getDisplayName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
