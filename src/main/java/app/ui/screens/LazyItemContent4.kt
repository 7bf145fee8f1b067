/*
 * Renders one lazy-list item whose label depends on a numeric variant. Each call receives the item
 * scope, the composer and a change bitmask. Unless the composer may skip, it looks up the
 * variant's string resource and passes that string, durationMs, enabled and the composer to b_2.f.
 * All nine arms run the same steps and differ only in the resource id, so any change to the shared
 * behaviour has to be repeated in each arm.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import app.functions.ContentFunction3
import app.resources.StringResources
import app.state.Composer

/**
 * variant is read on every invocation to pick the resource id. durationMs and enabled are
 * forwarded unchanged to b_2.f on every pass that renders.
 */
class LazyItemContent4(
    val variant: Int,
    val durationMs: Long,
    val enabled: Boolean,
) : ContentFunction3<Any?, Any?, Any?, Any> {
    /**
     * The arguments arrive untyped, as ContentFunction3 requires, and are cast. If p1 is not a
     * LazyItemScope, p2 is not a Composer, or p3 is not a Number, the call throws
     * ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Variants 0 to 7 each have their own resource id. Any other value, negatives included,
        // falls to the else arm, which has an id of its own, so an out-of-range variant still
        // renders a label.
        when (variant) {
            1 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skipping requires bit 0x10 set and bit 0x01 clear in changed, and the composer
                // must also allow it. For example, changed = 16 masks to 16 and may skip, while 17
                // and 0 mask to 17 and 0 and always render.
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // The string is resolved through the composer on every pass that is not
                    // skipped, so the label reflects what StringResources returns at that moment.
                    val str1: String = StringResources.string(2131690157, composer)
                    com.google.firebase.storage.b_2.f(str1, durationMs, enabled, composer, 0)
                }
            }

            2 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val str1: String = StringResources.string(2131690156, composer)
                    com.google.firebase.storage.b_2.f(str1, durationMs, enabled, composer, 0)
                }
            }

            3 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val str1: String = StringResources.string(2131690160, composer)
                    com.google.firebase.storage.b_2.f(str1, durationMs, enabled, composer, 0)
                }
            }

            4 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val str1: String = StringResources.string(2131690158, composer)
                    com.google.firebase.storage.b_2.f(str1, durationMs, enabled, composer, 0)
                }
            }

            5 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val str1: String = StringResources.string(2131690161, composer)
                    com.google.firebase.storage.b_2.f(str1, durationMs, enabled, composer, 0)
                }
            }

            6 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val str1: String = StringResources.string(2131690150, composer)
                    com.google.firebase.storage.b_2.f(str1, durationMs, enabled, composer, 0)
                }
            }

            7 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val str1: String = StringResources.string(2131690162, composer)
                    com.google.firebase.storage.b_2.f(str1, durationMs, enabled, composer, 0)
                }
            }

            // A when matches by value, not by position, so variant 0 being listed after 7 has no
            // effect.
            0 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val str1: String = StringResources.string(2131690127, composer)
                    com.google.firebase.storage.b_2.f(str1, durationMs, enabled, composer, 0)
                }
            }

            else -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val str1: String = StringResources.string(2131690159, composer)
                    com.google.firebase.storage.b_2.f(str1, durationMs, enabled, composer, 0)
                }
            }
        }
        // Unit is returned whether the group was skipped or rendered.
        return Unit
    }
}
