package app.functions

/** Le rappel d'une valeur choisie, sous le nom que ses appelants lui donnent : une fonction d'un argument. */
typealias ValueCallback = (Any?) -> Unit
