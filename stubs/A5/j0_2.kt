// Stand-in for Firebase Sessions: why subscribers are told of a session id (NotificationType).
package A5

enum class j0_2 { GENERAL, FALLBACK }
