/*
 * Draws content through LinearProgressBar.show and nests a ModalBody lambda inside it, handing
 * ModalBody the captured callback, chatbot view model, payload, state holder and enabled flag.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.c_2;
import app.state.Composer;
import app.state.MutableState2;
import app.viewmodel.ChatbotViewModel;
import c0.b_2;
import core.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import R.LinearProgressBar;
import g0.o;

public final class ModalContent implements Function2 {
    public final long initialValue;
    public final boolean isEnabled;
    public final ChatbotViewModel manager;
    public final MutableState2 modifier;
    public final Function0 painter;
    public final long payload;

    public ModalContent(long j, Function0 actionCallback, ChatbotViewModel chatbotViewModel, long j2, MutableState2 mutableState2, boolean z) {
        this.initialValue = j;
        this.painter = actionCallback;
        this.manager = chatbotViewModel;
        this.payload = j2;
        this.modifier = mutableState2;
        this.isEnabled = z;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and the composer reports skipping, the
        // earlier output is kept and nothing is rebuilt.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new ModalBody capturing the current field values is built on each run of this
            // branch and wrapped with b_2.composableLambda under a fixed key.
            LinearProgressBar.show(c_2.c(o.a, 1.0f), null, this.initialValue, 0L, 0.0f, 2, null, b_2.composableLambda(1854124114, new ModalBody(this.painter, this.manager, this.payload, this.modifier, this.isEnabled), composer), composer, 12779526, 90);
        }
        return UnitValue.INSTANCE;
    }
}
