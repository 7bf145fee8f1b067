package app.splash

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.navigation.NavController
import androidx.navigation.compose.NavGraphBuilder
import app.call.CallManager
import app.navigation.FlowCollectingCoroutine
import com.branerex.data.entity.MedicamentEntity
import com.google.firebase.firestore.pipeline.MultiplexLambda
import g3.PrimaryColor
import g3.SecondaryColor
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import kotlinx.coroutines.coroutineScope
import app.ui.screens.LoadingTimeoutAction

/** En cours : actif, et commencé sans être fini à la date du jour. */
fun MedicamentEntity.estEnCours(): Boolean {
    val today = LocalDate.now()
    return estActif && !dateDebut.isAfter(today) && (dateFin == null || !dateFin.isBefore(today))
}

/** Transmet au NavController les liens profonds publiés (notifications), tant que la scope vit. */
suspend fun CoroutineScope.observeDestinations(navController: NavController) {
    FlowCollectingCoroutine(navController).invoke(this)
}

/** Les destinations du NavHost de l'application, déclarées par MultiplexLambda (kind 2). */
fun NavGraphBuilder.appNavGraph(navController: X1.D_2, callManager: CallManager) {
    MultiplexLambda(2, navController, callManager).invoke(this)
}

/**
 * Lance les animations d'entrée, puis donne la route suivante : "dashboard" quand l'utilisateur
 * peut continuer, sinon "onboarding". Le travail est celui de LoadingTimeoutAction
 * (synchronisation lancée, 3 s d'attente).
 */
suspend fun SplashEffect(
    onSplashFinished: (String) -> Unit,
    canContinue: Boolean,
    state: MutableState<Boolean>,
    context: Context,
) = coroutineScope {
    LoadingTimeoutAction({ onSplashFinished(if (it) "dashboard" else "onboarding") }, canContinue, state, context)(this)
}

/** Onde légère en bas de l'écran : une sinusoïde sur toute la largeur. */
fun DrawScope.drawBackgroundWave() {
    val path = Path()
    val w = size.width
    val h = size.height
    path.moveTo(0f, h / 2f)
    var x = 0f
    while (x <= w) {
        path.lineTo(x, h / 2f + (h / 3f) * kotlin.math.sin(x / w * 4f * Math.PI.toFloat()))
        x += 8f
    }
    drawPath(path, Color.White, style = Stroke(width = 2f))
}

/** Trois anneaux concentriques derrière le logo. */
fun DrawScope.drawBackgroundRings() {
    val radius = size.minDimension / 2f
    for (i in 1..3) {
        drawCircle(Color.White, radius = radius * i / 3f, style = Stroke(width = 1.5f))
    }
}

/** Arc de progression autour du logo, qui tourne avec [progress] (0 à 1). */
fun DrawScope.drawProgressRing(progress: Float) {
    drawArc(
        PrimaryColor,
        startAngle = progress * 360f - 90f,
        sweepAngle = 90f,
        useCenter = false,
        style = Stroke(width = 4f, cap = StrokeCap.Round)
    )
    drawArc(
        SecondaryColor,
        startAngle = progress * 360f + 90f,
        sweepAngle = 90f,
        useCenter = false,
        style = Stroke(width = 4f, cap = StrokeCap.Round)
    )
}

/** Tracé d'électrocardiogramme dessiné de gauche à droite jusqu'à [progress] (0 à 1). */
fun DrawScope.drawEcgLine(progress: Float) {
    val w = size.width
    val mid = size.height / 2f
    // Une pulsation : plat, petite onde, pic haut, creux, retour au plat (abscisses en fraction).
    val points = listOf(
        0f to 0f, 0.30f to 0f, 0.36f to -0.15f, 0.42f to 0f, 0.46f to 0.2f,
        0.50f to -0.9f, 0.54f to 0.6f, 0.58f to 0f, 0.70f to -0.2f, 0.76f to 0f, 1f to 0f
    )
    val end = progress.coerceIn(0f, 1f)
    var previous = Offset(0f, mid)
    for ((fx, fy) in points.drop(1)) {
        if (fx > end) break
        val next = Offset(fx * w, mid + fy * mid)
        drawLine(Color.White, previous, next, strokeWidth = 2f, cap = StrokeCap.Round)
        previous = next
    }
}
