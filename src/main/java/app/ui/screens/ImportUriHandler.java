/*
 * Handles a picked URI by starting an upload coroutine. invoke checks the URI, builds a
 * ProfilePhotoUploader from the URI plus the six captured values other than the scope, and
 * launches it in the captured scope. The two MutableValueState objects are the shared state handed
 * to that coroutine.
 */
package app.ui.screens;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.firestore.FirebaseFirestore;
import core.UnitValue;
import coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function1;
import R.FieldRepository;
import medical.Medecin;
import kotlinx.coroutines.CoroutineScope;
import state.MutableValueState;

// Callback that launches a ProfilePhotoUploader coroutine for a picked URI.
// Null URIs are ignored.
public final class ImportUriHandler implements Function1 {

    public final CoroutineScope scope;
    public final Context context;
    public final FieldRepository launcher;
    public final Medecin userPrefs;
    public final MutableValueState storage;
    public final FirebaseFirestore firestore;
    public final MutableValueState mediaStore;

    public ImportUriHandler(CoroutineScope scope, Context context,
                            FieldRepository launcher, Medecin userPrefs,
                            MutableValueState storage, FirebaseFirestore firestore,
                            MutableValueState mediaStore) {
        this.scope = scope;
        this.context = context;
        this.launcher = launcher;
        this.userPrefs = userPrefs;
        this.storage = storage;
        this.firestore = firestore;
        this.mediaStore = mediaStore;
    }

    @Override
    public final Object invoke(Object p1) {
        Uri uri = (Uri) p1;
        // With a null URI nothing is launched, and the call still returns unit.
        if (uri != null) {
            CoroutineScope sc = this.scope;
            FirebaseFirestore fs = this.firestore;
            MutableValueState ms = this.mediaStore;
            Context ctx = this.context;
            FieldRepository fr = this.launcher;
            Medecin prefs = this.userPrefs;
            MutableValueState ms2 = this.storage;
            // Arguments follow the uploader's own order, which differs from this class's field
            // order: context, URI, repository, Medecin, storage state, Firestore, media state,
            // then null.
            ProfilePhotoUploader holder =
                    new ProfilePhotoUploader(ctx, uri, fr, prefs, ms2, fs, ms, null);
            // Launch returns without waiting for the upload, so invoke never blocks on it.
            CoroutineUtils.launch(sc, null, null, holder, 3);
        }
        return UnitValue.value;
    }
}
