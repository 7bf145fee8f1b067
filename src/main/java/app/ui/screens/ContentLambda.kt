/*
 * Packs many small composable bodies into one class. Each companion constant holds an instance
 * with a fixed kind, and invoke switches on that kind to emit an icon, a text label, or a short
 * row. Hardcoded French strings and string resources are mixed, and most colors come from
 * MealComponents constants. Kinds 0 through 28 each have their own branch. Any other value,
 * including the 29 held by TITLE_L, falls to the else branch.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.branerex.R
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Composable content slots; [kind] selects which one is drawn.
class ContentLambda(
    val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() = when (kind) {
        // Uses the same image as kind 3, but at default size and with the disabled-alpha tint.
        0 -> Icon(
            d7.a_2.t(),
            "Fermer",
            tint = Color(MealComponents.colorDisabledAlpha)
        )
        // Places the icon and label 8.dp apart, inside 12.dp of padding on every side; both share
        // the accent color.
        1 -> Row(
            modifier = Modifier.padding(
                horizontal = 12.dp,
                vertical   = 12.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = g0.b_2.o
        ) {
            Icon(
                J5.G_2.q(),
                "Nouvelle analyse",
                Modifier.size(18.dp),
                Color(MealComponents.colorAccent)
            )
            Text(
                text = "Nouvelle analyse",
                color = Color(MealComponents.colorAccent),
                fontSize = 13.sp,
                fontWeight = T0.l_2.f
            )
        }
        // The high-level color is dimmed to 60% opacity, making the delete icon less prominent
        // than full-strength level colors.
        2 -> Icon(
            q2.r_2.x(),
            "Supprimer",
            Modifier.size(16.dp),
            Color(MealComponents.colorLevelHigh).copy(alpha = 0.6f)
        )
        3 -> Icon(
            d7.a_2.t(),
            "Retirer",
            Modifier.size(18.dp),
            Color(n0.v_2.d)
        )
        // Kinds 4 and 6 through 12 are plain French labels with default text styling.
        4 -> Text("Glucides (g)")
        5 -> Box(contentAlignment = g0.b_2.e) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                a.a_2.t(),
                null,
                Modifier.size(24.dp),
                Color(MealComponents.colorAccent)
            )
        }
        6 -> Text("Proteines (g)")
        7 -> Text("Lipides (g)")
        8 -> Text("Fibres (g)")
        9 -> Text("Calories (kcal)")
        10 -> Text("Index Glycemique")
        11 -> Text("Avant repas (mg/dL)")
        12 -> Text("Apres repas (mg/dL)")
        // Stretches to the full available width, with the icon and text kept 8.dp apart by the
        // Spacer.
        13 -> Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = g0.b_2.o
        ) {
            Icon(
                h7.p_2.p(),
                null,
                Modifier.size(18.dp),
                Color(MealComponents.colorLevelMedium)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "Estimations IA \u2014 non substituables a un avis medical",
                color = Color(MealComponents.colorLevelMedium),
                fontSize = 12.sp
            )
        }
        // A fixed French notice, padded 12.dp horizontally and 8.dp vertically, in small
        // accent-colored text.
        14 -> Text(
            text = "L'analyse sera sauvegardee dans l'historique MEDIGO et partagee avec votre medecin traitant.",
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = Color(MealComponents.colorAccent),
            fontSize = 11.sp
        )
        15 -> Icon(
            z4.b_2.F(),
            null,
            tint = Color(MealComponents.colorAccent)
        )
        // Shows the same image and description as kind 27, which adds a tint; here the Icon keeps
        // its default tint.
        16 -> Icon(
            Y3.b_2.n(),
            stringResource(R.string.lbl_meal_title)
        )
        // Resource titles do not follow kind order: kinds 17 to 28 map to titles 1, 2, 3, 6, 8, 7,
        // 9, 5, 12, 13 and then 11, and title 10 is reached only through else.
        17 -> Text(stringResource(R.string.lbl_obs_title_1))
        18 -> Text(stringResource(R.string.lbl_obs_title_2))
        19 -> Text(stringResource(R.string.lbl_obs_title_3))
        20 -> Text(stringResource(R.string.lbl_obs_title_6))
        21 -> Text(stringResource(R.string.lbl_obs_title_8))
        22 -> Text(stringResource(R.string.lbl_obs_title_7))
        23 -> Text(stringResource(R.string.lbl_obs_title_9))
        24 -> Text(stringResource(R.string.lbl_obs_title_5))
        25 -> Text(stringResource(R.string.lbl_obs_title_12))
        26 -> Text(stringResource(R.string.lbl_obs_title_13))
        27 -> Icon(
            Y3.b_2.n(),
            stringResource(R.string.lbl_meal_title),
            tint = Color(n0.v_2.d)
        )
        28 -> Text(stringResource(R.string.lbl_obs_title_11))

        else -> Text(stringResource(R.string.lbl_obs_title_10))
    }

    /**
     * Each constant is created once and reused by every caller that references it.
     */
    companion object {
        /**
         * CLOSE and ICON_CLOSE draw different images; only CLOSE carries a spoken description.
         */
        @JvmField val CLOSE = ContentLambda(0)
        @JvmField val NEW_ANALYSIS = ContentLambda(1)
        @JvmField val DELETE = ContentLambda(2)
        @JvmField val REMOVE = ContentLambda(3)
        @JvmField val CARBS = ContentLambda(4)
        @JvmField val ICON_SECTION = ContentLambda(5)
        @JvmField val PROTEIN = ContentLambda(6)
        @JvmField val LIPIDS = ContentLambda(7)
        @JvmField val FIBRES = ContentLambda(8)
        @JvmField val CALORIES = ContentLambda(9)
        @JvmField val GLYCEMIC_INDEX = ContentLambda(10)
        @JvmField val BEFORE_MEAL = ContentLambda(11)
        @JvmField val AFTER_MEAL = ContentLambda(12)
        @JvmField val ESTIMATES_NOTE = ContentLambda(13)
        @JvmField val SAVE_NOTE = ContentLambda(14)
        @JvmField val ICON_CLOSE = ContentLambda(15)
        @JvmField val ICON_TITLE = ContentLambda(16)
        @JvmField val TITLE_A = ContentLambda(17)
        @JvmField val TITLE_B = ContentLambda(18)
        @JvmField val TITLE_C = ContentLambda(19)
        @JvmField val TITLE_D = ContentLambda(20)
        @JvmField val TITLE_E = ContentLambda(21)
        @JvmField val TITLE_F = ContentLambda(22)
        @JvmField val TITLE_G = ContentLambda(23)
        @JvmField val TITLE_H = ContentLambda(24)
        @JvmField val TITLE_I = ContentLambda(25)
        @JvmField val TITLE_J = ContentLambda(26)
        @JvmField val ICON_HELP = ContentLambda(27)
        @JvmField val TITLE_K = ContentLambda(28)
        /**
         * Kind 29 has no branch of its own and renders through else.
         */
        @JvmField val TITLE_L = ContentLambda(29)
    }
}
