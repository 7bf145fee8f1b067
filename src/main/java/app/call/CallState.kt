package app.call

/**
 * Étapes d'un appel : IDLE sans appel, CALLING pendant que l'appelant attend, RINGING quand un
 * appel arrive, CONNECTING après l'acceptation, CONNECTED, RECONNECTING pendant une coupure du
 * réseau, ENDED juste après la fin (puis IDLE).
 */
enum class CallState { IDLE, CALLING, RINGING, CONNECTING, CONNECTED, RECONNECTING, ENDED }
