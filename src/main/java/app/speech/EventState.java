/*
 * SpeechEvent subclass exposing two shared instances, ACTIVE and INACTIVE, with no fields of its
 * own.
 */
package app.speech;

import app.ui.ChatUiHelpers;

public final class EventState extends SpeechEvent {
    public static final EventState ACTIVE = new EventState();
    public static final EventState INACTIVE = new EventState();
}
