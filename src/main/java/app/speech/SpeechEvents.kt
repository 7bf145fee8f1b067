package app.speech

/** Base of the speech events EventState (ACTIVE, INACTIVE) and EventAdded; they hold no common state. */
abstract class SpeechEvent

/** Base of FallbackPolicy; it holds no state of its own. */
abstract class FallbackBase
