/*
 * Builds an int table once at class load, sized to the number of PatientSummaryStatus constants,
 * with fixed labels at positions 0 to 2.
 */
package app.ui.screens;

import app.model.PatientSummaryStatus;

// Lookup table from RequestStatus ordinals to switch case labels.
public abstract class PendingStatusMapping {

    public static final int[] $SwitchMap$app$data$RequestStatus;

    static {
        // As a result, index 1 holds 1, index 0 holds 2, index 2 holds 3, and any further index
        // stays 0. Each write sits in its own try block.
        int[] is = new int[PatientSummaryStatus.values().length];
        try {
            PatientSummaryStatus status = PatientSummaryStatus.PENDING;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PatientSummaryStatus status = PatientSummaryStatus.PENDING;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PatientSummaryStatus status = PatientSummaryStatus.PENDING;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$data$RequestStatus = is;
    }
}
