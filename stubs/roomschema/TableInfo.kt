// Stand-in for Room's runtime (TableInfo): a foreign key's column pair and an index, as read from
// SQLite's pragmas, under the names some decompiled callers use.
package roomschema

/** One row of PRAGMA foreign_key_list: ordered by id, then seq. */
data class ForeignKeyColumnMapping(val from: String, val id: Int, val sequence: Int, val to: String) : Comparable<ForeignKeyColumnMapping> {
    override fun compareTo(other: ForeignKeyColumnMapping): Int {
        val byId = id - other.id
        return if (byId == 0) sequence - other.sequence else byId
    }
}

data class IndexInfo(val name: String, val unique: Boolean, val columns: List<String>, val orders: List<String>)
