/*
 * Base activity that sets up dependency injection. Each constructor passes o a block that runs
 * ActivityInjector(this, 0).a on the block's argument while injected is false. getComponentManager
 * creates the W5.b_2 holder lazily, and the default ViewModel factory is wrapped together with an
 * entry point's class-key map. onCreate fetches a W5.d_2 ViewModel to reach a component manager,
 * stores the creation extras in its b field, and onDestroy clears that field.
 */
package com.branerex

import app.di.ActivityInjector
import app.di.ClassKeyMapProvider

import Y5.b_2

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import b.m_2

import java.util.Objects

import ui.Icons

import y2.d_2
import y2.k_2

import y5.c_2

abstract class Hilt_MainActivity : AppCompatActivity, b_2 {
    val componentLock = Any()

    /**
     * Volatile, so a holder written inside the lock is visible to threads doing the unlocked first
     * check.
     */
    @Volatile
    var generatedComponentHolder: W5.b_2? = null

    @JvmField
    var componentManager: c_2? = null

    @JvmField
    var injected = false


    constructor() {
        o {
            if (!injected) {
                ActivityInjector(this, 0).a(it)
            }
        }
    }

    constructor(i: Int) : super(i) {
        o {
            if (!injected) {
                ActivityInjector(this, 0).a(it)
            }
        }
    }

    final override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    fun getComponentManager(): W5.b_2 {
        // Double-checked: the outer test skips locking once the holder exists. The inner test
        // stops two threads that both saw null from each creating a holder.
        if (generatedComponentHolder == null) {
            synchronized(componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = W5.b_2(this)
                }
            }
        }
        return generatedComponentHolder!!
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        val classKeyMapProvider = Icons.entryPoint(
            V5.a_2::class.java,
            this,
        ) as ClassKeyMapProvider
        val entry = classKeyMapProvider.a()
        val bundle = d_2(
            6,
            classKeyMapProvider.applicationComponent,
            classKeyMapProvider.singletonComponent,
        )
        // requireNonNull throws at once if the superclass factory is null, rather than wrapping a
        // null.
        return V5.f_2(entry, Objects.requireNonNull(defaultViewModelProviderFactory), bundle)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // When the application is not a b_2, componentManager stays null and onDestroy has nothing
        // to clear.
        if (application is b_2) {
            val holder = getComponentManager().d as W5.b_2
            val owner = holder.c
            val factoryOwner = holder.d as m_2

            val provider = k_2(
                owner.viewModelStore,
                V5.c_2(factoryOwner, 1),
                owner.defaultViewModelCreationExtras,
            )
            val keyClass = W5.d_2::class
            val keyName = keyClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is the default-key prefix plus the qualified class name. A local or
            // anonymous class has no qualified name and is rejected just above.
            val manager = (provider.m(
                keyClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + keyName,
            ) as W5.d_2).c

            componentManager = manager
            // Extras are assigned only when b is empty, and onDestroy empties it, so each creation
            // supplies the current activity's extras.
            if (manager.b == null) {
                manager.b = defaultViewModelCreationExtras as R1.c_2
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()

        val manager = componentManager
        if (manager != null) {
            manager.b = null
        }
    }

}
