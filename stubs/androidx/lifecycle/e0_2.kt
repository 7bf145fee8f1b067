// Stand-in for androidx.lifecycle (lifecycle-viewmodel): ViewModelProvider.Factory under its short
// name, as the decompiled files implement it (c = create(KClass, CreationExtras)).
package androidx.lifecycle

interface e0_2 : ViewModelProvider.Factory
