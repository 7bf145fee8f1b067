/*
 * Builds a table once, when the class loads, indexed by NiveauStress ordinal. It gives AUCUN
 * through EXTREME the numbers 1 to 5 in that order. The array length follows values().length, so
 * the slot of any other constant stays 0.
 */
package app.ui.screens;

import com.branerex.data.entity.NiveauStress;

public abstract class StressLevelSwitchMap {
    public static final int[] $SwitchMap$com$branerex$data$entity$NiveauStress;

    static {
        int[] iArr = new int[NiveauStress.values().length];
        // Each store sits in its own try, so a constant missing at run time throws
        // NoSuchFieldError for its own line only. That slot stays 0 while the others are still
        // filled.
        try {
            iArr[NiveauStress.AUCUN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[NiveauStress.LEGER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[NiveauStress.MODERE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[NiveauStress.ELEVE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[NiveauStress.EXTREME.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$branerex$data$entity$NiveauStress = iArr;
    }
}
