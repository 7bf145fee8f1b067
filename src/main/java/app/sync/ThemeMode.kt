package app.sync

/**
 * Mode d'affichage (préférence « theme_mode ») : suivre le système, clair ou sombre.
 */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK
}
