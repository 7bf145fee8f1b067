/*
 * Two-argument callback that stores an appointment, an action and four long values, then forwards
 * them to z_2.g with the composer passed as the first argument and a mask taken from changedFlags
 * with its low bit set.
 */
package app.ui.screens;

import com.branerex.data.entity.RendezVousAvecPatient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RendezVousContentLambda implements Function2 {
    public final RendezVousAvecPatient appointment;
    public final Function0 onAction;
    public final long startMillis;
    public final long endMillis;
    public final long windowStart;
    public final long windowEnd;
    public final int changedFlags;

    /**
     * Values are stored by position, not by name: dp goes into startMillis, maxDistanceKm into
     * endMillis, warningDistanceKm into windowStart, and patientLocation into windowEnd.
     */
    public RendezVousContentLambda(RendezVousAvecPatient rdv, Function0 onAction,
            long dp, long maxDistanceKm, long warningDistanceKm,
            long patientLocation, int changed) {
        this.appointment = rdv;
        this.onAction = onAction;
        this.startMillis = dp;
        this.endMillis = maxDistanceKm;
        this.windowStart = warningDistanceKm;
        this.windowEnd = patientLocation;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object arg1) {

        // The second argument only has to be an Integer; its value is not used.
        U.p_2 composer_0 = (U.p_2) composer;
        ((Integer) arg1).getClass();

        // compute updated flags
        int updatedFlags = U.d_2.a0(this.changedFlags | 1);

        long windowEnd = this.windowEnd;
        long windowStart = this.windowStart;
        long maxDist = this.endMillis;
        long dp = this.startMillis;
        // z_2.g takes the appointment, then the action, then startMillis, endMillis, windowStart
        // and windowEnd in that order, then the composer and the mask; swapping two of the long
        // values would not fail to compile.
        com.google.android.gms.common.api.internal.z_2.g(
                this.appointment,
                this.onAction,
                dp,
                maxDist,
                windowStart,
                windowEnd,
                composer_0,
                updatedFlags
        );

        return Unit.INSTANCE;
    }
}
