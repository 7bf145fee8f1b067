/*
 * Re-invokes one of seven functions, chosen by variant, with the single stored content value and
 * the composer taken from the first argument. Each branch casts content to the type its target
 * expects and passes changedBits, with bit 0 set, through U.d_2.a0. The incoming changed value is
 * never read.
 */
package app.ui.screens;

import app.chat.ChatScreen;
import app.model.ChatMessage;
import app.model.StringSlice;
import app.splash.ComposeUiHelpers;
import app.viewmodel.TrimmingTrackView;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final int changedBits;
    public final int variant;
    public final Object content;

    /**
     * Callers must pair variant with a matching content type, for example 0 with a ChatMessage or
     * 2 with a Function0. A mismatch throws ClassCastException on invoke.
     */
    public ContentLambda2(Object content, int changedBits, int variant) {
        this.variant = variant;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        U.p_2 composer = (U.p_2) composerObject;
        switch (this.variant) {
            case 0:
                ChatScreen.MessageBubble((ChatMessage) this.content, composer, U.d_2.a0(this.changedBits | 1));
                return Unit.INSTANCE;
            case 1:
                com.google.firebase.messaging.t_2.l((Double) this.content, composer, U.d_2.a0(this.changedBits | 1));
                return Unit.INSTANCE;
            case 2:
                GlucoseChartScreen.ClickableRow((Function0) this.content, composer, U.d_2.a0(this.changedBits | 1));
                return Unit.INSTANCE;
            case 3:
                GlucoseChartScreen.TableHeaderRow((OnboardingPage) this.content, composer, U.d_2.a0(this.changedBits | 1));
                return Unit.INSTANCE;
            case 4:
                com.google.firebase.messaging.e_2.a((List) this.content, composer, U.d_2.a0(this.changedBits | 1));
                return Unit.INSTANCE;
            case 5:
                com.google.firebase.messaging.s_2.n((TrimmingTrackView) this.content, composer, U.d_2.a0(this.changedBits | 1));
                return Unit.INSTANCE;
            // Any variant other than 0 to 5, including negative values, renders InsightCard, so
            // content must then be a StringSlice.
            default:
                ComposeUiHelpers.InsightCard((StringSlice) this.content, composer, U.d_2.a0(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
