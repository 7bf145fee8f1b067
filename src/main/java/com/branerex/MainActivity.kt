/*
 * Entry activity whose onCreate does all the startup work in order. It styles the system bars
 * edge-to-edge, starts analytics, crash and performance reporting, and schedules a periodic and a
 * one-shot BatchSyncWorker request. It then subscribes to two messaging topics, publishes any
 * notification deep link and records start and version values through Q4.b_2. Last, it listens to
 * auth states and sets the Compose content behind the app lock. Deep links reach DeepLinkBus
 * through the companion's handleDeepLink, from both onCreate and onNewIntent. Three app-lock flows
 * from the injected SettingsStore are mirrored into Compose state read by the content.
 */
package com.branerex

import app.call.CallManager
import app.renralin.actions.CaseFunction
import auth.authStates

import app.sync.BackupRepository
import app.sync.SettingsStore

import deeplink.DeepLink
import deeplink.DeepLinkBus
import deeplink.DeepLinkSetup

import format.StringFormatter

import G4.a_2

import N4.g_2

import ui.Icons

import app.branerex.util.AppUtils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope

import b.D_2
import b.E_2
import b.o
import b.p_2
import b.q_2
import b.r_2
import b.s_2

import com.branerex.sync.BatchSyncWorker
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging

import d6.b1_2

import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

import p2.B_2
import p2.C_2
import p2.d_2
import p2.w_2

import z2.e_2

class MainActivity : Hilt_MainActivity() {

    /**
     * Supplies the appLockEnabled, appLockMethod and appLockCredential flows that are collected at
     * the end of onCreate.
     */
    @Inject lateinit var syncScheduler: SettingsStore
    @Inject lateinit var callManager: CallManager
    @Inject lateinit var notificationHelper: BackupRepository

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent. A running instance receives
        // new launches here rather than in onCreate, so the link must be handled here too.
        setIntent(intent)
        handleDeepLink(intent)
    }

    companion object {
        /**
         * Publie le lien profond porté par une notification, puis retire ses extras.
         */
        fun handleDeepLink(intent: Intent?) {
            // Returns without emitting when the intent is null or lacks navigate_to. A missing
            // conversation_id is passed on as null.
            val navigateTo = intent?.getStringExtra("navigate_to") ?: return
            val convId     = intent.getStringExtra("conversation_id")
            Log.d("MainActivity", "Deep-link from notif: $navigateTo conv=$convId")
            DeepLinkBus.events.tryEmit(DeepLink(navigateTo, convId))
            // Stripping both extras means a second call with the same Intent object finds no
            // navigate_to and emits nothing, so a link is not replayed.
            intent.removeExtra("navigate_to")
            intent.removeExtra("conversation_id")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (if (Build.VERSION.SDK_INT >= 31) r1.b_2(this) else b1_2(this, 16)).t()
        super.onCreate(savedInstanceState)

        // ── Edge-to-Edge ──────────────────────────────────────────────────────
        // Style des barres système selon le mode clair/sombre
        val lightStyle = E_2(0, 0, D_2.b)
        val darkStyle = E_2(o.a, o.b, D_2.b)
        val decorView = window.decorView
        // Picks the system-bar implementation from the newest matching API level: 30 and up uses
        // s_2, 29 uses r_2, 28 uses q_2, and anything older uses p_2. On API 29, for example, the
        // R check fails and the Q branch matches.
        val systemBarStyle = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> s_2()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> r_2()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> q_2()
            else -> p_2()
        }
        systemBarStyle.b(
            lightStyle, darkStyle, window, decorView,
            D_2.b.invoke(decorView.resources) as Boolean,
            D_2.b.invoke(decorView.resources) as Boolean,
        )
        systemBarStyle.a(window)

        AppUtils.init(this)

        Icons.initAnalytics(this)
        Icons.initCrashlytics(this)
        Icons.initPerformance(this)

        // ── Programme le sync périodique delta-only (toutes les 6h) ──────────
        val periodicConstraints = d_2(
            e_2(null), 2, false, false, true, false, -1L, -1L,
            LinkedHashSet<Nothing>().toSet(),
        )
        val periodicBuilder = B_2(BatchSyncWorker::class.java, 6L, TimeUnit.HOURS)
        periodicBuilder.c.j = periodicConstraints
        val periodicWork = periodicBuilder.d(1, TimeUnit.MILLISECONDS)
        periodicWork.d.add("batch_sync_periodic")
        // The same string, batch_sync_periodic, is used both as the request's tag and as the name
        // passed with policy value 3.
        q2.p_2.G(this).F(
            "batch_sync_periodic",
            3,
            periodicWork.a() as C_2,
        )
        Log.d("BatchSyncWorker", "Periodic batch sync scheduled (every 6h, delta-only)")

        // ── Sync immédiat au démarrage (one-shot) ────────────────────────────
        val startupConstraints = d_2(
            e_2(null), 2, false, false, false, false, -1L, -1L,
            LinkedHashSet<Nothing>().toSet(),
        )
        val startupBuilder = w_2(BatchSyncWorker::class.java)
        // These constraints differ from the periodic ones only in the fifth argument, which is
        // false here and true above.
        startupBuilder.c.j = startupConstraints
        startupBuilder.d.add("batch_sync_startup")
        val startupWork = startupBuilder.a() as p2.x_2
        q2.m_2(
            q2.p_2.G(this),
            "batch_sync_startup",
            1,
            listOf(startupWork),
        ).R()
        Log.d("BatchSyncWorker", "One-shot batch sync enqueued")

        // ── FCM : s'abonner aux topics de notifications ──────────────────────
        val fcm = FirebaseMessaging.getInstance()
        // Subscriptions complete asynchronously, and both listeners only log. A failed
        // subscription is therefore not retried during this launch.
        fcm.subscribeToTopic("updates")
            .addOnSuccessListener { Log.d("FCM", "✓ Abonné au topic pour-vous") }
            .addOnFailureListener { Log.w("FCM", "Échec abonnement topic pour-vous") }
        fcm.subscribeToTopic("community")
            .addOnSuccessListener { Log.d("FCM", "✓ Abonné au topic communauté") }
            .addOnFailureListener { Log.w("FCM", "Échec abonnement topic communauté") }
        // Le jeton de cet appareil, enregistré pour le compte connecté (de nouveau après une connexion).
        app.viewmodel.registerPushToken()

        // ── FCM : gérer le lien profond si l'app a été ouverte via une notif ──
        DeepLinkSetup.init()
        handleDeepLink(intent)

        // ── Crashlytics : tracker l'ouverture de l'app + version + uid ────────
        val user = FirebaseAuth.getInstance().f
        if (user != null) {
            val firebaseUser = user as g_2
            val uid = firebaseUser.b.a
            if (uid != null) {
                // runCatching with the result discarded swallows any failure, so reporting
                // problems never stop onCreate.
                runCatching {
                    val core = Q4.b_2.a().a
                    core.o.a.a(a_2(7, core, uid))
                }.exceptionOrNull()
            }
            val uid1: String = firebaseUser.b.a
            // take(6) keeps at most the first six characters. A uid of abcdef123 gives app_start
            // uid=abcdef, and a shorter uid is kept whole.
            val message = "app_start uid=" + uid1.take(6)
            runCatching {
                val core = Q4.b_2.a().a
                val elapsed = System.currentTimeMillis() - core.d
                core.o.a.a(U4.o(core, elapsed, message, 0))
            }.exceptionOrNull()
        }
        val versionFailure = runCatching {
            val core = Q4.b_2.a().a
            core.o.a.a(H1.m_2(core, "app_version", "2.1.68", 1))
        }.exceptionOrNull()
        // Only a failure of the app_version key is logged. A failure of the versionCode key below
        // is swallowed silently.
        if (versionFailure != null) {
            StringFormatter.log("setCustomKey failed: ", versionFailure.message, "CrashlyticsLogger")
        }
        runCatching {
            val core = Q4.b_2.a().a
            core.o.a.a(H1.m_2(core, "app_versionCode", 84.toString(), 1))
        }.exceptionOrNull()

        // ── Utilisateur connecté : jeton d'identification et tâche de fond ───
        val currentUser = FirebaseAuth.getInstance().f
        if (currentUser != null) {
            // Only success is logged, because no failure listener is attached.
            currentUser.c(false).addOnSuccessListener { Log.d("MainActivity", "ID token rafraîchi") }
        }
        // Les appels se préparent pour le compte connecté, au démarrage comme après une connexion
        // (CaseFunction 5) ; lifecycleScope arrête l'écoute quand l'activité est détruite.
        lifecycleScope.launch { authStates(FirebaseAuth.getInstance()).collect { CaseFunction(this@MainActivity, 5)(it) } }

        // Content is set last, after scheduling, subscriptions and deep-link handling have run.
        // The app runs behind the app lock (ComposeContentLambda): lock flag, method and stored code.
        val lockEnabled = androidx.compose.runtime.mutableStateOf<Any?>(false)
        // These defaults (false, NONE, null) are what ComposeContentLambda receives until each
        // flow emits its first value.
        val lockMethod = androidx.compose.runtime.mutableStateOf<Any?>(app.sync.AppLockMethod.NONE)
        val lockCredential = androidx.compose.runtime.mutableStateOf<Any?>(null)
        // Each collector runs until lifecycleScope is cancelled at destruction. Every emitted
        // value is written into its state, so composables reading it recompose.
        lifecycleScope.launch { syncScheduler.appLockEnabled.collect { lockEnabled.value = it } }
        lifecycleScope.launch { syncScheduler.appLockMethod.collect { lockMethod.value = it } }
        lifecycleScope.launch { syncScheduler.appLockCredential.collect { lockCredential.value = it } }
        setContent {
            RenraLinTheme {
                app.di.ComposeContentLambda(lockEnabled, lockMethod, lockCredential, this, 1)
                    .invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
