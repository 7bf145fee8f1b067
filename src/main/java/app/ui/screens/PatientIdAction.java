/*
 * Click action that passes the stored patient's id to onSelect; both variant values lead to the
 * same call.
 */
package app.ui.screens;

import com.branerex.data.entity.PatientEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PatientIdAction implements Function0 {
    public final int variant;
    public final PatientEntity patient;
    public final Function1 onSelect;

    public PatientIdAction(Function1 onSelect, PatientEntity patient, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.patient = patient;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The boxed Long from getId is passed on as is, so a null id reaches onSelect
                // unchanged.
                Long id = this.patient.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
            default: {
                Long id = this.patient.getId();
                this.onSelect.invoke(id);
                return Unit.INSTANCE;
            }
        }
    }
}
