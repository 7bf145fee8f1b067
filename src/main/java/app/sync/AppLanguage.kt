package app.sync

/**
 * Langue de l'application (préférence « language ») ; l'ordre est celui du dialogue de choix.
 */
enum class AppLanguage {
    FR,
    EN,
    AR,
    PCM,
    DUA,
    BAS,
    FUL,
    DII
}
