package com.branerex.data.dao

import com.branerex.data.entity.AiCacheEntity

/** Cached answers of the AI service, by query hash, until they expire. */
interface AiCacheDao {
    suspend fun insert(entry: AiCacheEntity)

    /** The entry for hash that has not expired at now, if any. */
    suspend fun getCached(hash: String, now: Long): AiCacheEntity?

    suspend fun incrementHitCount(hash: String)

    suspend fun purgeExpired(now: Long)

    suspend fun deleteByHash(hash: String)

    suspend fun count(): Int
}
