package com.branerex.data.entity

/**
 * A write to the cloud that waits for the network, one row of `pending_operations`: the operation
 * (for example SET or DELETE) on a document of a collection, with its payload as JSON.
 */
data class PendingOperationEntity(
    val id: Long = 0,
    val operationType: String,
    val collection: String,
    val documentId: String,
    val payload: String,
    val retryCount: Int = 0,
    val maxRetries: Int = 5,
    val createdAt: Long = System.currentTimeMillis(),
    val lastAttemptAt: Long = 0,
    val status: String = "PENDING"
)
