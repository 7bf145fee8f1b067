/*
 * One class stands for two composables, chosen by kind, which only the two secondary constructors
 * set. The plain-value constructor sets 0 and renders a centered tile: a rounded icon box, a large
 * bold value and a one-line label. The MutableState constructor sets 1 and passes its three states
 * to SharingCardContent inside b_2.h with the background color. title, subtitle and icon are
 * stored as Any and cast back in invoke, so each kind relies on its constructor having stored the
 * matching types; the private primary constructor keeps callers from mixing them.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.storage.b_2

/**
 * Two contents sharing one class: kind 0 is a tile with an icon, a value and a label,
 * kind 1 is a list item wrapping [SharingCardContent] in a card.
 */
class SharingItemContent private constructor(
    val kind: Int,
    val backgroundColor: Color,
    val titleColor: Color,
    val subtitleColor: Color,
    val iconTint: Color,
    val title: Any,
    val subtitle: Any,
    val icon: Any
) {
    /**
     * Kind 1: the states are not read here; SharingCardContent receives the holders themselves,
     * not their current values.
     */
    constructor(
        backgroundColor: Color,
        titleColor: Color,
        subtitleColor: Color,
        iconTint: Color,
        title: MutableState<*>,
        subtitle: MutableState<*>,
        icon: MutableState<*>
    ) : this(1, backgroundColor, titleColor, subtitleColor, iconTint, title, subtitle, icon)

    /**
     * Kind 0: the parameter order differs from the other constructor, with each text placed before
     * its color, so positional callers must follow this order.
     */
    constructor(
        backgroundColor: Color,
        title: String,
        titleColor: Color,
        subtitle: String,
        subtitleColor: Color,
        icon: ImageVector,
        iconTint: Color
    ) : this(0, backgroundColor, titleColor, subtitleColor, iconTint, title, subtitle, icon)

    @Composable
    operator fun invoke(scope: Any) {
        // Any kind other than 0 takes the card branch; only 0 and 1 can be set, since the primary
        // constructor is private.
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A 40dp box holding a 22dp icon leaves 9dp on each side, as (40 - 22) / 2 =
                    // 9.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .background(backgroundColor, RoundedCornerShape(12.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = icon as ImageVector,
                            contentDescription = null,
                            modifier = Modifier.size(22.dp),
                            tint = iconTint
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = title as String,
                        color = titleColor,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // maxLines = 1 keeps a long label to a single line under the value.
                    Text(
                        text = subtitle as String,
                        color = subtitleColor,
                        fontSize = 11.sp,
                        maxLines = 1
                    )
                }
            }
            else -> {
                b_2.h(backgroundColor) {
                    // SharingCardContent is built and invoked at once with this, the receiver of
                    // the b_2.h lambda.
                    SharingCardContent(
                        titleColor,
                        subtitleColor,
                        iconTint,
                        title as MutableState<*>,
                        subtitle as MutableState<*>,
                        icon as MutableState<*>
                    )(this)
                }
            }
        }
    }
}
