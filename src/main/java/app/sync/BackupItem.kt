/*
 * Holds one record to upload: its target collection, document id and field map.
 */
package app.sync

data class BackupItem(
    val collection: String,
    val id: String,
    val map: Map<String, Any?>
) {
    override fun toString(): String = "Item(coll=$collection, id=$id, map=$map)"
}
