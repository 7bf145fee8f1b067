/*
 * A two-argument callback, taking a U.p_2 and a Number, whose variant chooses what is emitted
 * around the captured onClick. Variants 0 to 4 pass onClick and one FieldKeys key to R.U1_2.l.
 * Variants 5 and 6 pass it to R.U1_2.i with a StateKeys or StyleKeys2 key. Any other variant calls
 * R.v_2.b with StyleKeys2.styleKeyA and a nested variant-6 instance.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormFieldContent2 implements Function2 {

    /**
     * The expected range is 0 to 6; any other value, including a negative one, takes the default
     * branch.
     */
    public final int variant;
    public final Function0 onClick;

    public FormFieldContent2(Function0 onClick, int n) {
        this.variant = n;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        int n;
        U.p_2 composer = (U.p_2) obj;
        // The second argument must be a Number, and only its low two bits are read, in the check
        // that opens every branch.
        n = ((Number) changedObj).intValue();
        switch (this.variant) {
            case 6: {
                // When n & 3 equals 2 and composer.C() is true, only composer.P() runs and nothing
                // else is called. For example, n = 6 gives 6 & 3 = 2 and can take that path, while
                // n = 1 gives 1 and always emits.
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.U1_2.i(onClick, null, false, null, null, StyleKeys2.styleKeyB, composer, 196608, 30);
                break;
            }
            case 5: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.U1_2.i(onClick, null, false, null, null, StateKeys.stateKeyA, composer, 196608, 30);
                break;
            }
            case 4: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // The break inside the block leaves the switch on the P() path. Otherwise control
                // drops out of the block to the break after it, so cases 4 down to 0 never run
                // into one another.
                R.U1_2.l(onClick, null, false, null, null, null, null, null, null, FieldKeys.optionKeyM, composer, 805306368, 510);
            }
            break;
            case 3: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.U1_2.l(onClick, null, false, null, null, null, null, null, null, FieldKeys.optionKeyJ, composer, 805306368, 510);
            }
            break;
            case 2: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.U1_2.l(onClick, null, false, null, null, null, null, null, null, FieldKeys.optionKeyK, composer, 805306368, 510);
            }
            break;
            case 1: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.U1_2.l(onClick, null, false, null, null, null, null, null, null, FieldKeys.optionKeyS, composer, 805306368, 510);
            }
            break;
            case 0: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                R.U1_2.l(onClick, null, false, null, null, null, null, null, null, FieldKeys.optionKeyP, composer, 805306368, 510);
            }
            break;
            default: {
                if ((n & 3) == 2 && composer.C()) {
                    composer.P();
                    break;
                }
                // The nested FormFieldContent2(onClick, 6) reuses this onClick, so the inner
                // content passes the same callback to R.U1_2.i with StyleKeys2.styleKeyB.
                R.v_2.b(StyleKeys2.styleKeyA, null, c0.b_2.c(-1980890156, new FormFieldContent2(onClick, 6), composer), null, 0.0F, null, com.google.firebase.messaging.t_2.z(composer), composer, 390, 186);
            }
            break;
        }
        return Unit.INSTANCE;
    }
}
