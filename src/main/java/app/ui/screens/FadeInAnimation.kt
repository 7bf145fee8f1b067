/*
 * Resets alpha to 0, then animates it linearly to 1 over 1500 ms; the call suspends until the fade
 * finishes or is cancelled.
 */
package app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun FadeInAnimation(alpha: Animatable<Float, AnimationVector1D>) {
    alpha.snapTo(0.0f)
    alpha.animateTo(targetValue = 1f, animationSpec = tween(durationMillis = 1500, easing = LinearEasing))
}
