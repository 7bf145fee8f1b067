package app.util

/** A composable lambda of the decompiled files, called with its scope, the composer and its flags. */
typealias ContentFunction3 = (Any?, Any?, Any?) -> Any?
