// Stand-in for Jetpack Compose: the composer under another name some decompiled callers use; U.p_2 is it.
package app.state

interface UiComposer : Composer
