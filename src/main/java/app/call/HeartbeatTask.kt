/*
 * Runs a ping loop that reschedules itself on the holder's handler. When the heartbeat channel is
 * open, each run sends "ping" and then checks how long ago the last message arrived. A timeout
 * calls onTimeout and ends the loop because nothing is reposted. A closed channel or a send
 * exception still reposts after heartbeatIntervalMillis.
 */
package app.call

import android.util.Log
import org.webrtc.DataChannel
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

/** Periodic task that sends heartbeats and checks for timeouts. */
class HeartbeatTask(
    private val manager: PeerConnectionHolder
) : Runnable {
    override fun run() {
        try {
            val channel = manager.heartbeatChannel
            if (channel?.state() == DataChannel.State.OPEN) {
                // Send a ping
                val pingData = "ping".toByteArray(StandardCharsets.UTF_8)
                val buffer = DataChannel.Buffer(ByteBuffer.wrap(pingData), false)
                manager.heartbeatChannel?.send(buffer)

                // Timeout detection
                val now = System.currentTimeMillis()
                val lastPong = manager.lastPongTime
                val elapsed = now - lastPong
                // A lastPong of zero or less never triggers the timeout, however large elapsed is;
                // for example, lastPong at now-6000 with timeoutMillis 5000 does trigger it.
                if (elapsed > manager.timeoutMillis && lastPong > 0) {
                    Log.e("WebRTCManager", "💀 Heartbeat timeout! Last received ${elapsed}ms ago")
                    manager.onTimeout?.invoke()
                    return
                }
            }
        } catch (e: Exception) {
            Log.w("WebRTCManager", "Heartbeat send failed", e)
        }
        manager.handler.postDelayed(this, manager.heartbeatIntervalMillis)
    }
}
