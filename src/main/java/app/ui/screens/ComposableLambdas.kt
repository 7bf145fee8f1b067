/*
 * Supplies many small pieces of composable UI (row labels, list spacers, a divider, headings, an
 * empty-state block and a card) through one Function3 class whose integer index picks the piece to
 * draw. Callers use one of the shared instances in the companion. Whatever invokes an instance
 * passes the lambda's receiver scope first and the current Composer second; the third argument is
 * ignored. invoke wraps Body in a composable lambda and hands it to Nodes.call with that Composer,
 * and Body switches on index to emit the chosen content. Instances hold no state besides index, so
 * one instance can be reused wherever its content is needed.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RateReview
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branerex.R
import app.ui.icons.AppIcons
import app.state.AppColorPalette
import com.google.firebase.messaging.s_2

/**
 * Composable lambda bodies selected by [index]; p1 is the receiver scope of the lambda.
 */
class ComposableLambdas(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * One shared instance for each index from 0 to 29. Index 29 has no branch of its own in Body
     * and falls to the else case, so it draws the same 16 dp spacer as indexes 1, 4 and 23.
     */
    companion object {
        @JvmField val INSTANCE = ComposableLambdas(0)
        @JvmField val INSTANCE_1 = ComposableLambdas(1)
        @JvmField val INSTANCE_2 = ComposableLambdas(2)
        @JvmField val INSTANCE_3 = ComposableLambdas(3)
        @JvmField val INSTANCE_4 = ComposableLambdas(4)
        @JvmField val INSTANCE_5 = ComposableLambdas(5)
        @JvmField val INSTANCE_6 = ComposableLambdas(6)
        @JvmField val INSTANCE_7 = ComposableLambdas(7)
        @JvmField val INSTANCE_8 = ComposableLambdas(8)
        @JvmField val INSTANCE_9 = ComposableLambdas(9)
        @JvmField val INSTANCE_10 = ComposableLambdas(10)
        @JvmField val INSTANCE_11 = ComposableLambdas(11)
        @JvmField val INSTANCE_12 = ComposableLambdas(12)
        @JvmField val INSTANCE_13 = ComposableLambdas(13)
        @JvmField val INSTANCE_14 = ComposableLambdas(14)
        @JvmField val INSTANCE_15 = ComposableLambdas(15)
        @JvmField val INSTANCE_16 = ComposableLambdas(16)
        @JvmField val INSTANCE_17 = ComposableLambdas(17)
        @JvmField val INSTANCE_18 = ComposableLambdas(18)
        @JvmField val INSTANCE_19 = ComposableLambdas(19)
        @JvmField val INSTANCE_20 = ComposableLambdas(20)
        @JvmField val INSTANCE_21 = ComposableLambdas(21)
        @JvmField val INSTANCE_22 = ComposableLambdas(22)
        @JvmField val INSTANCE_23 = ComposableLambdas(23)
        @JvmField val INSTANCE_24 = ComposableLambdas(24)
        @JvmField val INSTANCE_25 = ComposableLambdas(25)
        @JvmField val INSTANCE_26 = ComposableLambdas(26)
        @JvmField val INSTANCE_27 = ComposableLambdas(27)
        @JvmField val INSTANCE_28 = ComposableLambdas(28)
        @JvmField val INSTANCE_29 = ComposableLambdas(29)
    }

    /**
     * p2 must be the Composer of the active composition, because the cast throws
     * ClassCastException for any other value. p3 is never read. The result is Unit for every
     * index.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The wrapper lambda captures p1, so the receiver scope reaches Body while the Composer
        // goes to Nodes.call as a separate argument.
        Nodes.call(@Composable { Body(p1) }, p2 as Composer, null)
        return Unit
    }

    @Composable
    private fun Body(p1: Any?): Any? {
        // Each branch first casts p1 to the scope its caller supplies: RowScope for content placed
        // in a row, LazyItemScope for an item of a lazy list. A wrong scope throws
        // ClassCastException before anything is drawn. Beyond the cast, the scope value is not
        // used.
        when (index) {
            0 -> {
                val v = p1 as RowScope
                // This is a smaller 12 sp label; indexes 18, 19 and 28 use the same size.
                Text(stringResource(R.string.edit_entry_delete), fontSize = 12.sp)
            }
            1 -> {
                val scope = p1 as LazyItemScope
                Spacer(Modifier.height(16.dp))
            }
            2 -> {
                val v = p1 as RowScope
                // Indexes 2, 13, 15, 20 and 26 all draw this same cancel label, and indexes 3 and
                // 27 both draw the delete label, so any instance of such a pair gives the same
                // output.
                Text(stringResource(R.string.common_cancel))
            }
            3 -> {
                val v = p1 as RowScope
                Text(stringResource(R.string.common_delete))
            }
            4 -> {
                val scope = p1 as LazyItemScope
                Spacer(Modifier.height(16.dp))
            }
            5 -> {
                val v = p1 as RowScope
                // The 14 dp icon, the 4 dp gap and the 12 sp semibold label all use the accent
                // color, so the row reads as one unit.
                Icon(Icons.Filled.RateReview, contentDescription = null, modifier = Modifier.size(14.dp), tint = AppColorPalette.Accent)
                Spacer(Modifier.width(4.dp))
                Text(stringResource(R.string.rate_review), color = AppColorPalette.Accent, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            }
            6 -> {
                val scope = p1 as LazyItemScope
                // This heading is a literal French string rather than a string resource, as are
                // the texts in branches 8 to 10, 22 and 24. Those texts stay the same whatever the
                // device locale is.
                Text("Demandes d'accès en attente", color = AppColorPalette.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
            7 -> {
                val scope = p1 as LazyItemScope
                HorizontalDivider(Modifier.padding(vertical = 4.dp))
            }
            8 -> {
                val scope = p1 as LazyItemScope
                // This is an empty-state block, pushed 48 dp below the top of its item and
                // centered horizontally. It draws a 64 dp icon at 40 percent of the secondary text
                // color's alpha, then a title and an explanatory line, separated by spacers of 16
                // dp and 8 dp.
                Column(Modifier.fillMaxWidth().padding(top = 48.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(Icons.Outlined.FavoriteBorder, contentDescription = null, modifier = Modifier.size(64.dp), tint = AppColorPalette.TextSecondary.copy(alpha = 0.4f))
                    Spacer(Modifier.height(16.dp))
                    Text(stringResource(R.string.patient_access_empty_title), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.height(8.dp))
                    Text("Votre médecin peut vous envoyer une demande d'accès depuis son application RenraLin.", color = AppColorPalette.TextSecondary, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
                }
            }
            9 -> {
                val v = p1 as RowScope
                // Branches 9 and 10 use fixed Color values instead of AppColorPalette entries, so
                // they do not follow palette changes.
                Text("Renvoyer le code", fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF6771E4))
            }
            10 -> {
                val v = p1 as RowScope
                Text("Annuler", fontSize = 12.sp, color = Color(0xFF8492A6))
            }
            11 -> {
                val scope = p1 as LazyItemScope
                // This 60 dp spacer is taller than the 16 dp spacers of indexes 1, 4 and 23 and
                // the else case.
                Spacer(Modifier.height(60.dp))
            }
            12 -> {
                val v = p1 as RowScope
                Text(stringResource(R.string.ocr_retry))
            }
            13 -> {
                val v = p1 as RowScope
                Text(stringResource(R.string.common_cancel))
            }
            14 -> {
                val v = p1 as RowScope
                Text(stringResource(R.string.sms_forwarding_send))
            }
            15 -> {
                val v = p1 as RowScope
                Text(stringResource(R.string.common_cancel))
            }
            16 -> {
                val v = p1 as RowScope
                // The layout matches index 5 (icon, 4 dp gap, label), but with a 16 dp icon from
                // AppIcons.buttonIcon() and default tint and text style.
                Icon(AppIcons.buttonIcon(), contentDescription = null, modifier = Modifier.size(16.dp))
                Spacer(Modifier.width(4.dp))
                Text(stringResource(R.string.more_caregiver_title))
            }
            17 -> {
                val v = p1 as RowScope
                Text(stringResource(R.string.common_close))
            }
            18 -> {
                val v = p1 as RowScope
                Text(stringResource(R.string.sms_forwarding_send), fontSize = 12.sp)
            }
            19 -> {
                val v = p1 as RowScope
                Text(stringResource(R.string.sms_forwarding_confirm), fontSize = 12.sp)
            }
            20 -> {
                val v = p1 as RowScope
                Text(stringResource(R.string.common_cancel))
            }
            21 -> {
                val scope = p1 as LazyItemScope
                // RoundedCornerShape with an Int argument takes a percentage, so the card's
                // corners round by 12 percent of its size. The card is colored with the theme's
                // primaryContainer. Its content is the composable held in
                // ScreenContent2.inviteCaregiverCard, run through Nodes.call with currentComposer
                // in the same way invoke runs Body.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12),
                    color = MaterialTheme.colorScheme.primaryContainer,
                    content = { Nodes.call(ScreenContent2.inviteCaregiverCard, currentComposer, null) }
                )
            }
            22 -> {
                val scope = p1 as LazyItemScope
                s_2.e("Aucun aidant invite. Tape sur \"Inviter un proche\" pour commencer.")
            }
            23 -> {
                val scope = p1 as LazyItemScope
                Spacer(Modifier.height(16.dp))
            }
            24 -> {
                val scope = p1 as LazyItemScope
                s_2.e("Aucun proche ne t'a invite comme aidant. Demande-lui de t'inviter depuis son app.")
            }
            25 -> {
                val v = p1 as RowScope
                Text(stringResource(R.string.common_confirm))
            }
            26 -> {
                val v = p1 as RowScope
                Text(stringResource(R.string.common_cancel))
            }
            27 -> {
                val v = p1 as RowScope
                Text(stringResource(R.string.common_delete))
            }
            28 -> {
                val v = p1 as RowScope
                Text(stringResource(R.string.fg_action_open), fontSize = 12.sp)
            }
            else -> {
                // Any index outside 0 to 28 lands here. That includes 29 and any value passed
                // straight to the constructor, negative ones included.
                val scope = p1 as LazyItemScope
                Spacer(Modifier.height(16.dp))
            }
        }
        return Unit
    }
}
