// Stand-in for lifecycle-viewmodel: CreationExtras.Empty under the name some decompiled callers use.
package viewmodelextras

object EmptyCreationExtras {
    val INSTANCE: R1.a_2 get() = R1.a_2.b
    @JvmField val instance: R1.a_2 = R1.a_2.b
}
