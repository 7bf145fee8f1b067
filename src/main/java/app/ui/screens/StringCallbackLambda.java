/*
 * Passes the captured NutritionSummary's text to the captured callback when invoked. The field is
 * read at call time rather than at construction, so the callback gets whatever the field holds at
 * that moment.
 */
package app.ui.screens;

import core.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import models.NutritionSummary;

// ActionCallback that forwards the holder's text field to a ValueCallback.
public final class StringCallbackLambda implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final NutritionSummary holder;

    public StringCallbackLambda(Function1 callback, NutritionSummary holder, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Both arms run the same code, so kind does not affect the result.
        switch (this.kind) {
            case 0: {
                String text = this.holder.text;
                // The callback's return value is discarded, and unit is returned instead.
                this.callback.invoke(text);
                return UnitValue.value;
            }
            default: {
                String text = this.holder.text;
                this.callback.invoke(text);
                return UnitValue.value;
            }
        }
    }
}
