/*
 * Continues the handling of a remote SDP offer for a CallManager once the offer has been applied;
 * the offer text travels with the handler into the SDP callback.
 */
package app.call;

import android.util.Log;

import kotlin.jvm.functions.Function0;

import core.UnitValue;

public final class RemoteOfferHandler implements Function0 {
    public final int kind;
    public final CallManager this$0;
    public final String $offerSdp;

    public RemoteOfferHandler(CallManager callManager, String str, int kind) {
        this.kind = kind;
        this.this$0 = callManager;
        this.$offerSdp = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CallManager callManager = this.this$0;
                String offerSdp = this.$offerSdp;
                Log.d("CallManager", "Remote offer set successfully, creating answer...");
                // Only kind 0 marks the remote description as set and flushes the queued
                // candidates before asking the peer holder for a local SDP, which SdpCallback kind
                // 0 handles along with the original offer.
                callManager.remoteDescriptionSet = true;
                callManager.flushPendingCandidates();
                callManager.peerHolder.createSdp(new SdpCallback(0, callManager, offerSdp));
                return UnitValue.INSTANCE;
            // Other kinds skip the flag and the flush and only request an SDP with callback kind
            // 2, which sends it as the ICE restart answer.
            default:
                CallManager callManager2 = this.this$0;
                callManager2.peerHolder.createSdp(new SdpCallback(2, callManager2, this.$offerSdp));
                return UnitValue.INSTANCE;
        }
    }
}
