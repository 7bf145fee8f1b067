package app.functions

/** Le contenu d'un élément de liste ou d'une carte, sous le nom que ses appelants lui donnent : une fonction de trois arguments. */
typealias ContentFunction3<P1, P2, P3, R> = (P1, P2, P3) -> R
