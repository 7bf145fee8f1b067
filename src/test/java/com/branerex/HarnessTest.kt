/*
 * Smoke-checks the Robolectric setup: the app_name string resource resolves, and the entity enums
 * expose entries matching values().
 */
package com.branerex

import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HarnessTest {
    @Test
    fun resourcesAndEntityEnumsLoad() {
        assertEquals("Branerex", RuntimeEnvironment.getApplication().getString(R.string.app_name))
        assertEquals(listOf(*TypeDiabete.values()), TypeDiabete.getEntries())
        // assertSame: getEntries hands back one list instance on every call, and FEMME sits at
        // index 1.
        assertSame(Sexe.getEntries(), Sexe.getEntries())
        assertEquals(Sexe.FEMME, Sexe.getEntries()[1])
    }
}
