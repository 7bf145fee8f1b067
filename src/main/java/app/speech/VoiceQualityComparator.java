/*
 * Compares voices by getQuality, passing the second voice's quality first so that compareValues'
 * order is reversed.
 */
package app.speech;

import android.speech.tts.Voice;

import java.util.Comparator;

import util.MaterialIcons;

public final class VoiceQualityComparator implements Comparator<Voice> {
    @Override // java.util.Comparator
    public final int compare(Voice obj, Voice obj2) {
        return MaterialIcons.compareValues(obj2.getQuality(), obj.getQuality());
    }
}
