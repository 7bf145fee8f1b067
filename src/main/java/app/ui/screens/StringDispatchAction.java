/*
 * Zero-argument action that passes the id of its ChatSession to onValue and returns Unit; the
 * field named type holds the session, and flags selects a branch.
 */
package app.ui.screens;

import app.sync.ChatSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringDispatchAction implements Function0 {
    public final ChatSession type;
    public final Function1 onValue;
    public final int flags;

    /**
     * The int goes into flags and the session into type.
     */
    public StringDispatchAction(Function1 valueCallback, ChatSession chatSession, int i) {
        this.flags = i;
        this.onValue = valueCallback;
        this.type = chatSession;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so every flags value gives the same result.
        switch (this.flags) {
            case 0:
                Function1 valueCallback = this.onValue;
                ChatSession chatSession = this.type;
                // The id is passed as it is, and null is not checked; a null session throws
                // NullPointerException here.
                String id = chatSession.id;
                valueCallback.invoke(id);
                return Unit.INSTANCE;
            default:
                Function1 valueCallback2 = this.onValue;
                ChatSession chatSession2 = this.type;
                String id2 = chatSession2.id;
                valueCallback2.invoke(id2);
                return Unit.INSTANCE;
        }
    }
}
