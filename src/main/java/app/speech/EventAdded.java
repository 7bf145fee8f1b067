/*
 * SpeechEvent carrying one event id, with equality, hash and text all derived from that id alone.
 */
package app.speech;

import app.ui.ChatUiHelpers;

import composer.ComposerHelper;

public final class EventAdded extends SpeechEvent {
    public final long eventId;

    public EventAdded(long eventId) {
        this.eventId = eventId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventAdded)) {
            return false;
        }
        return this.eventId == ((EventAdded) obj).eventId;
    }

    public final int hashCode() {
        return Long.hashCode(this.eventId);
    }

    public final String toString() {
        // Hands the id, the closing ")" and a builder already holding "Added(eventId=" to
        // ComposerHelper.appendAndFinish.
        return ComposerHelper.appendAndFinish(this.eventId, ")", new StringBuilder("Added(eventId="));
    }
}
