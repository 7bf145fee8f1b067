// Stand-in for Jetpack Compose: MutableState under the readable names the decompiled callers use
// (MutableState, MutableState2). Every state that mutableStateOf makes (U.X_2) is both.
package app.state

interface MutableState<T> : U.i0_2<T>

interface MutableState2<T> : MutableState<T>
