// Stand-in for androidx.lifecycle (lifecycle-viewmodel): ViewModelProvider and its Factory.
package androidx.lifecycle

import kotlin.reflect.KClass

open class ViewModelProvider @JvmOverloads constructor(
    store: ViewModelStore,
    factory: Factory,
    defaultCreationExtras: R1.a_2 = R1.a_2.b,
) {
    private val impl = y2.k_2(store, factory, defaultCreationExtras)

    constructor(owner: ViewModelStoreOwner) : this(
        owner.viewModelStore,
        if (owner is j_2) owner.defaultViewModelProviderFactory else NewInstanceFactory(),
        if (owner is j_2) owner.defaultViewModelCreationExtras else R1.a_2.b,
    )

    constructor(owner: ViewModelStoreOwner, factory: Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is j_2) owner.defaultViewModelCreationExtras else R1.a_2.b,
    )

    @Suppress("UNCHECKED_CAST")
    operator fun <T : c0_2> get(modelClass: Class<T>): T =
        impl.m(modelClass.kotlin, DEFAULT_KEY + ":" + modelClass.canonicalName) as T

    @Suppress("UNCHECKED_CAST")
    operator fun <T : c0_2> get(key: String, modelClass: Class<T>): T = impl.m(modelClass.kotlin, key) as T

    /** Makes view models; each form hands on to the next unless overridden. */
    interface Factory {
        fun <T : c0_2> create(modelClass: Class<T>): T =
            throw UnsupportedOperationException("Factory.create(String) is unsupported. This Factory requires `CreationExtras` to be passed into `create` method.")

        fun <T : c0_2> create(modelClass: Class<T>, extras: R1.a_2): T = create(modelClass)

        /** create(KClass, CreationExtras) under its short name. */
        @Suppress("UNCHECKED_CAST")
        fun c(modelClass: KClass<*>, extras: R1.a_2): c0_2 = create(modelClass.java as Class<c0_2>, extras)
    }

    /** Makes a view model through its constructor without arguments. */
    open class NewInstanceFactory : Factory {
        override fun <T : c0_2> create(modelClass: Class<T>): T = try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    companion object {
        const val DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey"

        /** The key a view model is stored under, handed to the factory. */
        @JvmField
        val VIEW_MODEL_KEY: R1.a_2.Key<String> = object : R1.a_2.Key<String> {}

        /** The application, for factories that need it. */
        @JvmField
        val APPLICATION_KEY: R1.a_2.Key<android.app.Application> = object : R1.a_2.Key<android.app.Application> {}
    }
}
