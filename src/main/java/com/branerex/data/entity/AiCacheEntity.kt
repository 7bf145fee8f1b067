package com.branerex.data.entity

/**
 * A cached answer of the AI service, one row of `ai_cache`, found by the hash of its query until
 * expiresAt (epoch milliseconds); hmac signs the response.
 */
data class AiCacheEntity(
    val queryHash: String,
    val response: String,
    val createdAt: Long = System.currentTimeMillis(),
    val expiresAt: Long,
    val hitCount: Int = 0,
    val hmac: String = ""
) {
    companion object {
        /** One byte as two lower-case hex digits, for building the query hash: -1 gives "ff". */
        @JvmStatic
        fun formatByte(value: Byte): String = "%02x".format(value)
    }
}
