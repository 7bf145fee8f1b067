package com.branerex.data.dao

import com.branerex.data.entity.PendingOperationEntity
import kotlinx.coroutines.flow.Flow

/** Cloud writes waiting for the network, oldest first. */
interface PendingOperationDao {
    suspend fun insert(operation: PendingOperationEntity): Long

    suspend fun getPendingOperations(): List<PendingOperationEntity>

    suspend fun pendingCount(): Int

    /** The number of pending operations, again after each change. */
    fun getPendingCount(): Flow<Int>

    suspend fun deleteById(operationId: Long)

    suspend fun deleteAll()
}
