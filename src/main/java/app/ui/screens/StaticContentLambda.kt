/*
 * Picks one small, fixed piece of UI by index, from 0 to 29, so each index acts as a separate
 * stateless composable: labels, field headers, icons, a loading indicator, an empty slot and a
 * read-only notice. Nothing is passed in at call time. All text comes from literals or string
 * resources, and all icons come from icon helpers, except index 7, which builds its vector once
 * and keeps it in the file-level cache. The companion array holds one instance per index so
 * callers can share them.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.branerex.util.AppUtils
import app.ui.AppColorPalette
import app.ui.icons.AppIcons as CalendarIcons
import app.ui.icons.AppIcons as CoroutineHelper
import app.ui.DbUtil
import app.ui.LoadingIcons
import app.ui.icons.AppIcons as MaterialIcons
import app.ui.icons.AppIcons as NavigationIcons
import app.ui.icons.AppIcons as PathFactory
import app.ui.icons.AppIcons as PhotoIcons
import com.branerex.R

/** "Outlined.Bloodtype" icon, built on first use and reused afterwards. */
private var cachedBloodtypeIcon: ImageVector? = null

/**
 * Static content lambdas selected by [index].
 */
internal class StaticContentLambda(
    private val index: Int,
) {
    /**
     * Built eagerly when the companion is first touched; an index outside 0..29 fails on the array
     * lookup with ArrayIndexOutOfBoundsException, though the constructor itself accepts any Int.
     */
    companion object {
        /** One shared instance per index, 0 to 29, as the lambda holders wrap them. */
        @JvmField val INSTANCES = Array(30) { StaticContentLambda(it) }
    }

    /**
     * Must run inside a composition, since most branches call stringResource or other composables;
     * each call emits only the branch for the fixed index, so the same instance always draws the
     * same content.
     */
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                // Small tag: 10sp text in a fixed orange, with 6dp side and 2dp vertical padding
                // to keep it off its container's edges.
                androidx.compose.material3.Text(
                    text = "estimée",
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    color = androidx.compose.ui.graphics.Color(0xFFE65100),
                    fontSize = 10.sp,
                )
            }
            1 -> {
                 androidx.compose.material3.Text(
                            text = "mg/dL *",
                        )
            }
            2 -> {
                 androidx.compose.material3.Text(
                            text = "Contexte",
                        )
            }
            3 -> {
                 // A null contentDescription makes the icon decorative for accessibility services,
                 // as in branches 7, 9 and the last one; branches with a description are
                 // announced.
                 Icon(
                        imageVector = AppUtils.getArrowDropDownIcon(),
                        contentDescription = null,
                    )
            }
            // Index 4 emits nothing, so the slot that uses it stays empty.
            4 -> {
            }
            5 -> {
                 // size is passed as a Float here rather than as a Dp value.
                 LoadingIcons.pulsingIndicator(
                            Modifier,
                            size = 24f,
                            color = AppColorPalette.primaryColor,
                        )
            }
            6 -> {
                 Text(
                                    text = androidx.compose.ui.res.stringResource(R.string.note),
                                    fontSize = 12.sp,
                                )
            }
            // The icon is built on the first composition of index 7 and stored in
            // cachedBloodtypeIcon, so later recompositions reuse the same ImageVector instead of
            // rebuilding its paths.
            7 -> {
                var icon = cachedBloodtypeIcon
                if (icon == null) {
                    // Viewport and default size are both 24, so one path unit is one dp at natural
                    // size; drawn at 18dp below, each unit becomes 0.75dp.
                    icon = ImageVector.Builder(
                        name = "Outlined.Bloodtype",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f,
                    ).apply {
                        path(fill = SolidColor(Color.Black)) {
                            // Bar from (9,16) to (15,18): 6 units wide and 2 high, below the
                            // drop's centre.
                            moveTo(9f, 16f)
                            horizontalLineToRelative(6f)
                            verticalLineToRelative(2f)
                            horizontalLineToRelative(-6f)
                            close()
                        }
                        path(fill = SolidColor(Color.Black)) {
                            // Plus sign traced as twelve edges, with arms 2 units thick spanning x
                            // 9 to 15 and y 9 to 15, centred on (12,12); for example, the first
                            // step goes from (13,9) to (11,9).
                            moveTo(13f, 9f)
                            lineToRelative(-2f, 0f)
                            lineToRelative(0f, 2f)
                            lineToRelative(-2f, 0f)
                            lineToRelative(0f, 2f)
                            lineToRelative(2f, 0f)
                            lineToRelative(0f, 2f)
                            lineToRelative(2f, 0f)
                            lineToRelative(0f, -2f)
                            lineToRelative(2f, 0f)
                            lineToRelative(0f, -2f)
                            lineToRelative(-2f, 0f)
                            close()
                        }
                        path(fill = SolidColor(Color.Black)) {
                            // Outer drop outline: from the tip at (12,2) out to x 4 and x 20 at y
                            // 13.8, and down to the bottom at (12,22).
                            moveTo(12f, 2f)
                            curveToRelative(-5.33f, 4.55f, -8f, 8.48f, -8f, 11.8f)
                            curveToRelative(0f, 4.98f, 3.8f, 8.2f, 8f, 8.2f)
                            reflectiveCurveToRelative(8f, -3.22f, 8f, -8.2f)
                            curveTo(20f, 10.48f, 17.33f, 6.55f, 12f, 2f)
                            close()
                            // This inner contour, from the bottom at (12,20) up to the tip at
                            // (12,4.66), runs the opposite way round to the outer one, so the
                            // default non-zero fill leaves it hollow and the drop is drawn as a
                            // ring 2 units thick at the bottom (22 minus 20).
                            moveTo(12f, 20f)
                            curveToRelative(-3.35f, 0f, -6f, -2.57f, -6f, -6.2f)
                            curveToRelative(0f, -2.34f, 1.95f, -5.44f, 6f, -9.14f)
                            curveToRelative(4.05f, 3.7f, 6f, 6.79f, 6f, 9.14f)
                            curveTo(18f, 17.43f, 15.35f, 20f, 12f, 20f)
                            close()
                        }
                    }.build()
                    // Stored only after build() returns, so the cache never holds a half-built
                    // vector.
                    cachedBloodtypeIcon = icon
                }
                 Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
            }
            8 -> {
                 Text(
                                    text = androidx.compose.ui.res.stringResource(R.string.description_optionnelle),
                                    fontSize = 12.sp,
                                )
            }
            9 -> {
                 Icon(
                            imageVector = PhotoIcons.photoIcon(),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
            }
            10 -> {
                 Text(
                                    text = androidx.compose.ui.res.stringResource(R.string.title_photo_max),
                                    fontSize = 12.sp,
                                )
            }
            11 -> {
                 // The three back-arrow branches differ: 11 tints it white with a literal
                 // description, 24 uses the localized title_retour string, and 28 uses the literal
                 // with the default tint.
                 Icon(
                            imageVector = NavigationIcons.arrowBack(),
                            contentDescription = "Retour",
                            tint = Color.White,
                        )
            }
            12 -> {
                 Text(
                        text = androidx.compose.ui.res.stringResource(R.string.evenement),
                    )
            }
            13 -> {
                 Text(
                            text = androidx.compose.ui.res.stringResource(R.string.title_biologie),
                        )
            }
            14 -> {
                 Text(
                                    text = androidx.compose.ui.res.stringResource(R.string.title_name_complet),
                                )
            }
            15 -> {
                 // fieldLabel gets true for indexes 15, 16 and 18 and its default second argument
                 // for 17 and 20.
                 DbUtil.fieldLabel(label = "Nom", true)
            }
            16 -> {
                 DbUtil.fieldLabel(label = "Dosage (ex: 500mg)", true)
            }
            17 -> {
                 DbUtil.fieldLabel(label = "Frequence")
            }
            18 -> {
                 // The label text comes from a string resource here, unlike the literal labels in
                 // 15, 16, 17 and 20.
                 DbUtil.fieldLabel(label = androidx.compose.ui.res.stringResource(R.string.star_stretch), true)
            }
            19 -> {
                 Icon(
                                    imageVector = CalendarIcons.calendarIcon(),
                                    contentDescription = androidx.compose.ui.res.stringResource(R.string.title_choisir_la_date),
                                )
            }
            20 -> {
                 DbUtil.fieldLabel(label = "Notes")
            }
            21 -> {
                 // Secondary-color labelSmall text with 8dp side padding, sized through
                 // MaterialTheme rather than a fixed sp value as in 0, 6 and 8.
                 Text(
                        text = androidx.compose.ui.res.stringResource(R.string.description_decrivez_le_probleme),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                        color = AppColorPalette.secondaryTextColor,
                        style = MaterialTheme.typography.labelSmall,
                    )
            }
            22 -> {
                 // Tinted with the palette accent color and announced with the localized
                 // title_ajouter text.
                 Icon(
                            imageVector = CoroutineHelper.addIcon(),
                            contentDescription = androidx.compose.ui.res.stringResource(R.string.title_ajouter),
                            tint = AppColorPalette.accentColor,
                        )
            }
            23 -> {
                 Text(
                                text = androidx.compose.ui.res.stringResource(R.string.urgent_toute_la),
                            )
            }
            24 -> {
                 Icon(
                            imageVector = NavigationIcons.arrowBack(),
                            contentDescription = androidx.compose.ui.res.stringResource(R.string.title_retour),
                        )
            }
            25 -> {
                 Icon(
                        imageVector = MaterialIcons.syncIcon(),
                        contentDescription = androidx.compose.ui.res.stringResource(R.string.title_sync),
                    )
            }
            26 -> {
                 Text(
                                text = androidx.compose.ui.res.stringResource(2131689877),
                            )
            }
            27 -> {
                 Text(
                                    text = androidx.compose.ui.res.stringResource(R.string.title_select_language_label),
                                )
            }
            28 -> {
                 androidx.compose.material3.Icon(
                        imageVector = NavigationIcons.arrowBack(),
                        contentDescription = "Retour",
                    )
            }
            else -> {
                 // Reached for index 29 and for any other value, including negatives, since the
                 // when lists only 0 to 28.
                 Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A 16dp info icon, an 8dp gap, then the notice text, both in the secondary text
                // color so they read as one muted line.
                Icon(
                    imageVector = PathFactory.infoIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppColorPalette.secondaryTextColor,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Lecture seule \u2014 les avis sont laisses par vos patients et ne peuvent pas etre modifies.",
                    color = AppColorPalette.secondaryTextColor,
                    fontSize = 12.sp,
                )
            }
            }
        }
    }
}
