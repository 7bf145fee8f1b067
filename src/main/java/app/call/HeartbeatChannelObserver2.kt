package app.call

import org.webrtc.DataChannel
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

/** Observer for the heartbeat channel to handle pongs and incoming pings. */
@Suppress("EmptyMethod")
class HeartbeatChannelObserver(
    private val manager: PeerConnectionHolder,
    private val channel: DataChannel
) : DataChannel.Observer {
    override fun onStateChange() {}
    override fun onMessage(buffer: DataChannel.Buffer) {
        // Any incoming message counts as proof of life, so pings reset the timeout as well as
        // pongs.
        manager.lastPongTime = System.currentTimeMillis()
        val incoming = buffer.data.duplicate()
        val incomingBytes = ByteArray(incoming.remaining())
        incoming.get(incomingBytes)
        if (String(incomingBytes, StandardCharsets.UTF_8) == "pong") return
        // Answer every incoming message other than a pong with a pong
        try {
            val responseData = "pong".toByteArray(StandardCharsets.UTF_8)
            // false marks the pong as a text frame, not binary.
            val responseBuffer = DataChannel.Buffer(ByteBuffer.wrap(responseData), false)
            channel.send(responseBuffer)
        } catch (_: Exception) {}
    }
    override fun onBufferedAmountChange(previousAmount: Long) {}
}
