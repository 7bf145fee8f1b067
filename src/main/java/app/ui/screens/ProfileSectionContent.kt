/*
 * Renders a profile section inside a column scope as three labelled rows (city, address, GPS
 * coordinates), an 8f spacer, a full-width location button and an 11sp hint. Blank city or address
 * text shows as "Non renseignée", and missing coordinates show as "Non capturées". The city and
 * address edit callbacks are ProfileFieldEditor instances built once per slot, so later
 * recompositions keep them. The location action is rebuilt whenever viewModel, navigator,
 * onEditAddress, firestore or launcher changes identity.
 */
package app.ui.screens

import c.g_2 as Launcher
import functions.ActionCallback
import app.functions.ContentFunction3
import androidx.compose.foundation.layout.ColumnScope as CardScope
import foundation.Spacers as Spacer
import R.y_2 as ButtonStyles
import R.U1_2 as Controls
import R.FieldRepository
import R.TextDisplay
import app.model.Medecin
import g0.r_2.Companion as ModifierCompanion
import kotlinx.coroutines.CoroutineScope as Navigator
import c0.b_2 as ComposableLambdas
import G.e_2 as ShapeFactory
import app.ui.screens.PermissionRequest2 as LocationRequestAction
import app.state.Composer
import app.state.ComposerEmptyHolder
import U.X_2 as MutableState2
import app.theme.AppColorPalette
import app.ui.ScreenSlotContent
import app.units.FontSizes
import app.viewmodel.PatientLookupViewModel
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Contenu de la section profil : ville, adresse et coordonnées GPS, avec un bouton pour lancer la localisation.
 */
class ProfileSectionContent(
    @JvmField val viewModel: PatientLookupViewModel,
    @JvmField val navigator: Navigator,
    @JvmField val onEditAddress: Medecin?,
    @JvmField val firestore: FirebaseFirestore,
    @JvmField val launcher: Launcher,
    @JvmField val city: MutableState2<*>,
    @JvmField val cityState: MutableState2<*>,
    @JvmField val cityLabel: MutableState2<*>,
    @JvmField val addressLabel: MutableState2<*>,
    @JvmField val addressState: MutableState2<*>,
    @JvmField val address: MutableState2<*>,
    @JvmField val latitude: MutableState2<*>,
    @JvmField val longitude: MutableState2<*>,
    @JvmField val locationMissing: MutableState2<*>,
    @JvmField val colors: FieldRepository
) : ContentFunction3<Any?, Any?, Any?, Any> {
    /**
     * p0 is the column scope, p1 the composer and p2 the change flags; the cast to Number accepts
     * any boxed integer.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        val `$this$InfoSection` = p0 as CardScope
        val `$composer` = p1 as Composer
        val `$changed` = p2 as Number
        // The body is skipped only when the flags masked with 0x11 equal 16 and the composer
        // allows skipping: 16 can skip, but 17 or 0 always recompose.
        if ((`$changed`.toInt() and 0x11) != 16 || !`$composer`.isSkipping()) {
            // Casting to String throws if the state holds null or a non-string; whitespace-only
            // text such as "  " counts as blank and shows the placeholder.
            val rawCity = (city.value as String).takeIf { it.isNotBlank() } ?: "Non renseignée"
            `$composer`.startReplaceGroup(-1439607948)
            var it = `$composer`.rememberedValue()
            // The editor is created only when the slot is empty, so it keeps the state objects it
            // captured on first composition.
            if (it == ComposerEmptyHolder.empty) {
                val value = ProfileFieldEditor(cityState, cityLabel, city, addressLabel, addressState, 6)
                `$composer`.updateRememberedValue(value)
                it = value
            }
            val onEdit = it as ActionCallback
            // Closes the replace group opened above; every startReplaceGroup here needs exactly
            // one matching endGroup(false).
            `$composer`.endGroup(false)
            com.google.firebase.messaging.p_2.e("Ville", rawCity, onEdit, `$composer`, 390, 0)
            val rawAddress = (address.value as String).takeIf { it.isNotBlank() } ?: "Non renseignée"
            `$composer`.startReplaceGroup(-1439601115)
            var it2 = `$composer`.rememberedValue()
            if (it2 == ComposerEmptyHolder.empty) {
                // Same construction as the city editor, but it targets address instead of city and
                // passes 7 instead of 6.
                val value2 = ProfileFieldEditor(cityState, cityLabel, address, addressLabel, addressState, 7)
                `$composer`.updateRememberedValue(value2)
                it2 = value2
            }
            val onEdit2 = it2 as ActionCallback
            `$composer`.endGroup(false)
            com.google.firebase.messaging.p_2.e("Adresse", rawAddress, onEdit2, `$composer`, 390, 0)
            // Both values must be non-null to format; the casts then require Double, and four
            // decimals round 2.35222 to "2.3522" using the default locale's decimal separator.
            com.google.firebase.messaging.p_2.e("Coordonnées GPS", if (latitude.value != null && longitude.value != null) {
                String.format("%.4f, %.4f", latitude.value as Double, longitude.value as Double)
            } else {
                "Non capturées"
            }, null, `$composer`, 6, 4)
            Spacer.emit(`$composer`, androidx.compose.foundation.layout.c_2.e(ModifierCompanion.instance, 8f))
            // isError is the negation of locationMissing, so it is true when no missing-location
            // flag is set.
            val isError = !(locationMissing.value as Boolean)
            val buttonModifier = androidx.compose.foundation.layout.c_2.c(ModifierCompanion.instance, 1.0F)
            val buttonShape = ShapeFactory.a(12f)
            val buttonColors = ButtonStyles.a(AppColorPalette.buttonColor, 0L, `$composer`, 14)
            // L'action est recréée dès qu'une de ses dépendances change
            `$composer`.startReplaceGroup(-1439584690)
            // The non-short-circuit or runs every changed call on each pass, keeping the
            // composer's slot sequence the same whatever the first result is.
            val invalid = `$composer`.changed(viewModel) or `$composer`.changed(navigator) or
                `$composer`.changed(onEditAddress) or `$composer`.changed(firestore) or `$composer`.changed(launcher)
            var it3 = `$composer`.rememberedValue()
            // locationMissing, colors, city, address, latitude and longitude are not checked, so
            // the action keeps the instances it captured at its last rebuild.
            if (invalid || it3 == ComposerEmptyHolder.empty) {
                val value3 = LocationRequestAction(
                    viewModel, launcher, locationMissing, navigator, onEditAddress, colors, firestore,
                    city, address, latitude, longitude
                )
                `$composer`.updateRememberedValue(value3)
                it3 = value3
            }
            val onLocate = it3 as ActionCallback
            `$composer`.endGroup(false)
            // The button content is a remembered lambda built from locationMissing, so its label
            // reads the same state as isError.
            Controls.b(
                onLocate, buttonModifier, isError, buttonShape, buttonColors, null, null, null, null,
                ComposableLambdas.rememberLambda(46256654, ScreenSlotContent(locationMissing, 18), `$composer`), `$composer`, 805306416, 480)
            Spacer.emit(`$composer`, androidx.compose.foundation.layout.c_2.e(ModifierCompanion.instance, 4f))
            TextDisplay.text("Votre position aide vos patients à vous trouver à proximité.", null, AppColorPalette.hintColor, FontSizes.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 3078, 0, 131058)
        } else {
            // When skipping is allowed, the composer jumps past this group and reuses the previous
            // output.
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }
}
