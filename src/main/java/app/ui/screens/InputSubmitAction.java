/*
 * Reads two text inputs from state holders and passes them to a two-argument submit callback.
 * Variant 0 passes the raw strings; any other variant parses both as doubles, substitutes defaults
 * for unparsable text and clamps the results before passing them.
 */
package app.ui.screens;

import app.state.MutableState2;
import com.google.firebase.storage.b_2;
import core.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class InputSubmitAction implements Function0 {
    // 0 passes the raw strings, any other value passes parsed and clamped numbers.
    public final int variant;
    public final MutableState2 firstInput;
    public final Function2 onSubmit;
    public final MutableState2 secondInput;

    public InputSubmitAction(Function2 function2, MutableState2 mutableState2, MutableState2 mutableState22, int i) {
        this.variant = i;
        this.onSubmit = function2;
        this.firstInput = mutableState2;
        this.secondInput = mutableState22;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String value = (String) this.firstInput.getValue();
                String value2 = (String) this.secondInput.getValue();
                this.onSubmit.invoke(value, value2);
                return UnitValue.INSTANCE;
            default:
                // Text that does not parse as a double, such as "abc", falls back to 70.0 for the
                // first input and 180.0 for the second.
                Double dBounded = StringsKt.toDoubleOrNull((String) this.firstInput.getValue());
                double dDoubleValue = dBounded != null ? dBounded.doubleValue() : 70.0d;
                Double dBounded2 = StringsKt.toDoubleOrNull((String) this.secondInput.getValue());
                double dDoubleValue2 = dBounded2 != null ? dBounded2.doubleValue() : 180.0d;
                // The first value is kept within 40..200 and the second within 100..400, so 25
                // becomes 40 and 450 becomes 400; both defaults already lie inside their ranges.
                Double dBounded3 = kotlin.ranges.RangesKt.coerceIn(dDoubleValue, 40.0d, 200.0d);
                Double dBounded4 = kotlin.ranges.RangesKt.coerceIn(dDoubleValue2, 100.0d, 400.0d);
                this.onSubmit.invoke(dBounded3, dBounded4);
                return UnitValue.INSTANCE;
        }
    }
}
