package app.sync

/**
 * Adresse du serveur d'envoi des rapports par email (/api/send-report-email). La propriété système
 * branerex.reports.url la remplace, par exemple par un serveur de cette machine.
 */
val REPORTS_BASE_URL: String get() = System.getProperty("branerex.reports.url", "https://reports.example").trimEnd('/')
