/*
 * Zero-argument action with three modes that share untyped fields. Types 0 and 1 start a call
 * through CallManager when the conversation draft is non-empty and a manager exists, then report
 * to a Function3 callback. Type 2 sends a message through MessageSender, updates two flag states
 * and reloads the DataSharingViewModel. Each field is cast in invoke to whatever its constructor
 * put there.
 */
package app.ui.screens;

import android.content.Context;
import app.call.CallManager;
import app.messaging.MessageSender;
import app.viewmodel.ConversationUiState;
import app.viewmodel.ConversationViewModel;
import app.viewmodel.DataSharingViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ShareActionRunnable implements Function0 {
    public final Object context;
    public final Object client;
    public final Object phone;
    public final Object callback;
    public final Object displayName;
    public final U.X_2 profileState;
    public final int type;

    /**
     * Used for types 0 and 1: context holds the view model, client the manager, phone the user id,
     * callback the Function3, and displayName the title.
     */
    public ShareActionRunnable(ConversationViewModel viewModel, CallManager manager, String userId, Function3 block, String title, U.X_2 state, int i) {
        this.type = i;
        this.context = viewModel;
        this.client = manager;
        this.phone = userId;
        this.callback = block;
        this.displayName = title;
        this.profileState = state;
    }

    /**
     * Always type 2. Here phone, displayName and callback hold state holders instead of a string
     * and a function, and profileState holds the chat session state.
     */
    public ShareActionRunnable(Context context1, DataSharingViewModel vm, U.X_2 chatSession, U.X_2 extra,
                                     U.X_2 info, U.X_2 errorFlag) {
        this.type = 2;
        this.context = context1;
        this.client = vm;
        this.profileState = chatSession;
        this.phone = extra;
        this.displayName = info;
        this.callback = errorFlag;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            // Type 0 passes true to startCall and FALSE to the callback; type 1 passes false and
            // TRUE. The rest of the two branches match.
            case 0:
                // The manager is used only for a non-empty draft and a present manager. Otherwise
                // the callback gets a name prefixed with renralin- instead of voip.
                if (((ConversationViewModel) this.context).draft.length() > 0) {
                    CallManager manager = (CallManager) this.client;
                    if (manager != null) {
                        String user = ((ConversationUiState) this.profileState.getValue()).getCurrentUserId();
                        // A missing current user id becomes an empty string before startCall.
                        if (user == null) user = "";
                        manager.startCall(((ConversationViewModel) this.context).draft, user, (String) this.phone, true);
                        ((Function3) this.callback).invoke("voip", this.phone, Boolean.FALSE);
                        return Unit.INSTANCE;
                    }
                }
                ((Function3) this.callback).invoke("renralin-" + j7.l_2.Q0(12, (String) this.displayName), this.phone, Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                if (((ConversationViewModel) this.context).draft.length() > 0) {
                    CallManager manager = (CallManager) this.client;
                    if (manager != null) {
                        String user = ((ConversationUiState) this.profileState.getValue()).getCurrentUserId();
                        if (user == null) user = "";
                        manager.startCall(((ConversationViewModel) this.context).draft, user, (String) this.phone, false);
                        ((Function3) this.callback).invoke("voip", this.phone, Boolean.TRUE);
                        return Unit.INSTANCE;
                    }
                }
                ((Function3) this.callback).invoke("renralin-" + j7.l_2.Q0(12, (String) this.displayName), this.phone, Boolean.TRUE);
                return Unit.INSTANCE;
            // Any type other than 0 or 1 lands here. It expects the objects from the second
            // constructor, and objects from the first cause ClassCastException.
            default:
                // Sends the value of profileState and the value of the phone state, then sets the
                // displayName state to TRUE and the callback state to FALSE, and reloads only
                // after both are set.
                new MessageSender((Context) this.context).send((String) this.profileState.getValue(), (String) ((U.X_2) this.phone).getValue());
                ((U.X_2) this.displayName).setValue(Boolean.TRUE);
                ((U.X_2) this.callback).setValue(Boolean.FALSE);
                ((DataSharingViewModel) this.client).reload();
                return Unit.INSTANCE;
        }
    }
}
