/*
 * Orders voices by the quality comparator first, and breaks ties by where each voice's locale
 * country appears in the preferred list.
 */
package app.speech;

import android.speech.tts.Voice;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import util.MaterialIcons;

public final class VoiceComparator implements Comparator<Voice> {
    public final VoiceQualityComparator $qualityComparator;
    public final List<String> $preferredCountries;

    public VoiceComparator(VoiceQualityComparator voiceQualityComparator, List<String> list) {
        this.$qualityComparator = voiceQualityComparator;
        this.$preferredCountries = list;
    }

    @Override // java.util.Comparator
    public final int compare(Voice voice, Voice voice2) {
        int iCompare = this.$qualityComparator.compare(voice, voice2);
        if (iCompare != 0) {
            return iCompare;
        }
        String country = voice.getLocale() != null ? voice.getLocale().getCountry() : null;
        List<String> list = this.$preferredCountries;
        int iIndexOf = list.indexOf(country);
        // Countries missing from the list, and voices without a locale, get Integer.MAX_VALUE, a
        // larger rank than any listed country; with ["FR","CA"], a CA voice ranks 1 and a BE voice
        // MAX_VALUE.
        Integer numValueOf = Integer.valueOf(iIndexOf != -1 ? iIndexOf : Integer.MAX_VALUE);
        Locale locale = voice2.getLocale();
        int iIndexOf2 = list.indexOf(locale != null ? locale.getCountry() : null);
        return MaterialIcons.compareValues(numValueOf, Integer.valueOf(iIndexOf2 != -1 ? iIndexOf2 : Integer.MAX_VALUE));
    }
}
