// Stand-in for Jetpack Compose: the runtime's static helpers (Updater.set, LaunchedEffect,
// mutableStateOf) and the structural equality policy under the names some decompiled callers use;
// the same as app.state.ComposerUpdater and U.d_2.
package runtime

typealias RuntimeFunctions = app.state.ComposerUpdater

object RuntimeMarker {
    @JvmField val StructuralEquality: Any = U.Q_2.f
    @JvmField val structuralEqualityPolicy: Any = U.Q_2.f
}
