/*
 * Runs the heartbeat for the holder's heartbeat data channel. When that channel reports OPEN, the
 * current time is recorded and a new HeartbeatTask is posted on the holder's handler after
 * heartbeatIntervalMs.
 */
package app.call

import android.util.Log
import org.webrtc.DataChannel

class HeartbeatChannelObserver(private val manager: PeerConnectionHolder) : DataChannel.Observer {
    override fun onStateChange() {
        Log.d("WebRTCManager", "💓 Heartbeat channel state: ${manager.heartbeatChannel?.state()}")
        // The state is read from the holder's field, since this callback carries no arguments.
        if (manager.heartbeatChannel?.state() == DataChannel.State.OPEN) {
            manager.lastHeartbeatTime = System.currentTimeMillis()
            manager.heartbeatTask = HeartbeatTask(manager)
            manager.handler.postDelayed(manager.heartbeatTask!!, manager.heartbeatIntervalMs)
            Log.d("WebRTCManager", "💓 Heartbeat started (interval=${manager.heartbeatIntervalMs}ms, timeout=${manager.heartbeatTimeoutMs}ms)")
        }
    }
    /**
     * Any incoming message counts as a heartbeat, and its content is never read.
     */
    override fun onMessage(buffer: DataChannel.Buffer) { manager.lastHeartbeatTime = System.currentTimeMillis() }
    override fun onBufferedAmountChange(amount: Long) {}
}
