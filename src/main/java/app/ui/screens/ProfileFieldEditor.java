/*
 * Drives profile field editing from a single Function0 with seventeen branches. Variants 0 to 15
 * each prepare an edit of one field. Each writes a field key into stateC and a French prompt into
 * stateD, copies the String currently held in refreshTrigger into stateA, and then passes stateB
 * and true to com.google.firebase.messaging.p_2.g. The remaining branch, reached through the
 * MainViewModel constructor, updates two state holders and hands a ToastResultHandler to the view
 * model through ResultCallbackInvoker. The objects held in stateA and stateB depend on the
 * constructor used, so each branch's casts need that branch to be reached from the matching
 * constructor.
 */
package app.ui.screens;

import android.content.Context;
import app.viewmodel.MainViewModel;
import app.viewmodel.ResultCallbackInvoker;

public final class ProfileFieldEditor implements kotlin.jvm.functions.Function0 {
    /**
     * The first constructor stores 0 to 15 to select one field; the second constructor fixes 16,
     * which reaches the default branch.
     */
    public final int variant;
    public final U.X_2 stateC;
    public final U.X_2 stateD;
    /**
     * Variants 0 to 15 read its value and cast it to String; the default branch only hands it to
     * ToastResultHandler.
     */
    public final U.X_2 refreshTrigger;
    /**
     * This is a U.X_2 that receives the current value in variants 0 to 15, or the MainViewModel in
     * the default branch.
     */
    public final Object stateA;
    /**
     * This is a U.X_2 passed to p_2.g in variants 0 to 15, or the Context used for the
     * ToastResultHandler in the default branch.
     */
    public final Object stateB;

    /**
     * Maps its arguments in order to stateC, stateD, refreshTrigger, stateA and stateB; n is
     * stored as variant, and only 0 to 15 lead to the field branches.
     */
    public ProfileFieldEditor(U.X_2 mutableState2, U.X_2 mutableState22, U.X_2 mutableState23, U.X_2 mutableState24, U.X_2 mutableState25, int n) {
        this.variant = n;
        this.stateC = mutableState2;
        this.stateD = mutableState22;
        this.refreshTrigger = mutableState23;
        this.stateA = mutableState24;
        this.stateB = mutableState25;
    }

    /**
     * Sets variant to 16; the argument order differs from the field order, with MainViewModel
     * going to stateA and Context going to stateB.
     */
    public ProfileFieldEditor(MainViewModel mainViewModel, U.X_2 mutableState2, U.X_2 mutableState22, Context context, U.X_2 mutableState23) {
        this.variant = 16;
        this.stateA = mainViewModel;
        this.stateC = mutableState2;
        this.stateD = mutableState22;
        this.stateB = context;
        this.refreshTrigger = mutableState23;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // stateC receives a key and stateD a display label; for example, variant 0 stores
                // "name" and "Modifier le nom", and variant 12 stores "taille" and "Taille (cm)".
                this.stateC.setValue((Object)"name");
                this.stateD.setValue((Object)"Modifier le nom");
                // The cast expects refreshTrigger to hold a String or null; the value is copied
                // into stateA before p_2.g is called.
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                // Called last in every field branch, after stateC, stateD and stateA have been
                // written, so all three already hold the chosen field's values.
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 1: {
                this.stateC.setValue((Object)"phone");
                this.stateD.setValue((Object)"Modifier le téléphone");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 2: {
                this.stateC.setValue((Object)"specialite");
                this.stateD.setValue((Object)"Spécialité");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 3: {
                this.stateC.setValue((Object)"numeroOrdre");
                this.stateD.setValue((Object)"Numéro d'inscription à l'Ordre");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 4: {
                this.stateC.setValue((Object)"structureSante");
                this.stateD.setValue((Object)"Hôpital / Clinique");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 5: {
                this.stateC.setValue((Object)"anneesExperience");
                this.stateD.setValue((Object)"Années d'expérience");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 6: {
                this.stateC.setValue((Object)"ville");
                this.stateD.setValue((Object)"Ville");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 7: {
                this.stateC.setValue((Object)"adresse");
                this.stateD.setValue((Object)"Adresse du cabinet");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 8: {
                this.stateC.setValue((Object)"modeConsultation");
                // The accepted values appear only inside the label text; nothing here checks the
                // stored value against them.
                this.stateD.setValue((Object)"Mode (TELECONSULTATION / CABINET / LES_DEUX)");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 9: {
                this.stateC.setValue((Object)"disponibilite");
                this.stateD.setValue((Object)"Statut (EN_LIGNE / INDISPONIBLE / SUR_RDV)");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 10: {
                this.stateC.setValue((Object)"joursGarde");
                this.stateD.setValue((Object)"Jours/heures (ex: Lun-Ven 8h-18h)");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 11: {
                this.stateC.setValue((Object)"languesParlees");
                this.stateD.setValue((Object)"Langues (ex: Français, Anglais)");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 12: {
                this.stateC.setValue((Object)"taille");
                this.stateD.setValue((Object)"Taille (cm)");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 13: {
                this.stateC.setValue((Object)"poids");
                this.stateD.setValue((Object)"Poids (kg)");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 14: {
                this.stateC.setValue((Object)"tourTaille");
                this.stateD.setValue((Object)"Tour de taille (cm)");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            case 15: {
                this.stateC.setValue((Object)"masseGrasse");
                this.stateD.setValue((Object)"Masse grasse (%)");
                String value = (String) this.refreshTrigger.getValue();
                ((U.X_2)this.stateA).setValue(value);
                com.google.firebase.messaging.p_2.g((U.X_2)this.stateB, true);
                return O6.B_2.a;
            }
            default: {
                // Writes Boolean values, unlike the field branches, which write Strings; stateC
                // becomes false and stateD true before the request is passed on.
                this.stateC.setValue(Boolean.FALSE);
                Boolean bl = Boolean.TRUE;
                U.X_2 loadingState = this.stateD;
                loadingState.setValue(bl);
                // stateB is the Context here, and loadingState is the holder just set to true; the
                // handler also receives refreshTrigger and the value 0.
                ToastResultHandler resultHandler = new ToastResultHandler((Context)this.stateB, loadingState, this.refreshTrigger, 0);
                MainViewModel mainViewModel = (MainViewModel)this.stateA;
                // Passes the ResultCallbackInvoker, built from the view model and the handler, to
                // m7.G_2.B along with androidx.lifecycle.X_2.i(mainViewModel), two nulls and 3;
                // the return value is not kept.
                m7.G_2.B(androidx.lifecycle.X_2.i(mainViewModel), null, null, new ResultCallbackInvoker(mainViewModel, resultHandler, null), 3);
                return O6.B_2.a;
            }
        }
    }
}
