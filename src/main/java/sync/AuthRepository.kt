package sync

/** Le même dépôt de connexion que app.sync.AuthRepository, sous le nom que la DI emploie. */
typealias AuthRepository = app.sync.AuthRepository
