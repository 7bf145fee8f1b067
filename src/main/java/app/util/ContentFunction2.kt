package app.util

/** A composable lambda of the decompiled files, called with the composer and its flags, or a two-argument coroutine block. */
typealias ContentFunction2 = (Any?, Any?) -> Any?
