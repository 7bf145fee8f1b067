// Stand-in for Jetpack Compose: LazyItemScope (androidx.compose.foundation.lazy.LazyItemScope) under its short name.
package androidx.compose.foundation.lazy

interface a_2 {
    companion object {
        /** The scope every item is composed in. */
        @JvmField val a: a_2 = object : a_2 {}
    }
}
