/*
 * Immutable record of a version, URL, optional changelog and force flag.
 */
package app.sync

data class PendingUpdate(
    @JvmField val version: String,
    @JvmField val url: String,
    @JvmField val changelog: String?,
    @JvmField val force: Boolean,
)
