package app.notify

/**
 * Adresse du serveur de notifications (/api/notify-message, /api/notify-community). La propriété
 * système branerex.notify.url la remplace, par exemple par un serveur de cette machine.
 */
val NOTIFY_BASE_URL: String get() = System.getProperty("branerex.notify.url", "https://notify.example").trimEnd('/')
