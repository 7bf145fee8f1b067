package app.sync

/**
 * Méthode de verrouillage de l'application (préférence « app_lock_method ») ; seul le nom de la
 * constante est stocké.
 */
enum class AppLockMethod {
    NONE,
    BIOMETRIC,
    PIN,
    PASSWORD
}
