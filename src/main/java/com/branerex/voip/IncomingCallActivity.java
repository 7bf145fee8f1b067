/*
 * Shows an incoming call over the lock screen. onCreate first sets the window up to appear above
 * the keyguard, then reads the caller name and call type from the launching intent and passes an
 * IncomingCallContent built from them, with this activity, to c.d_2.a.
 */
package com.branerex.voip;

import android.app.KeyguardManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

public final class IncomingCallActivity extends b.m_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ensure we show over the lock screen on all versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            a4.a_2.c(this);
            a4.a_2.d(this);
            // requestDismissKeyguard gets no callback, so the activity is not told whether
            // dismissal succeeds or is cancelled.
            KeyguardManager km = getSystemService(KeyguardManager.class);
            km.requestDismissKeyguard(this, null);
        } else {
            //noinspection deprecation
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        String nom = getIntent().getStringExtra("callerNom");
        // Missing extras fall back to a generic label and to video.
        if (nom == null) nom = "Appel entrant";
        String type = getIntent().getStringExtra("callType");
        if (type == null) type = "video";
        // Matching is exact and case-sensitive, so "audio" or "Video" both give false.
        boolean isVideo = type.equals("video");

        c.d_2.a(this, new c0.a_2(
                new app.call.IncomingCallContent(nom, isVideo, this, 1),
                true, -1185494015));
    }
}
