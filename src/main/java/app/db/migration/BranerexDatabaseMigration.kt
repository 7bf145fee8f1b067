/*
 * Runs one schema upgrade step chosen by variant; the start and end versions go only to the
 * superclass constructor. Variants 0 to 4 just log. Variant 5 adds a lastModified column to six
 * tables, variant 6 adds an hmac column to ai_cache, and every other value creates the
 * pending_operations table. The column steps catch exceptions, so a column that already exists
 * produces a warning instead of a failure.
 */
package app.db.migration

import android.util.Log

/**
 * Database migrations for the Branerex database; [variant] selects which step runs.
 */
class BranerexDatabaseMigration(
    startVersion: Int,
    endVersion: Int,
    @JvmField val variant: Int
) : f2.a_2(startVersion, endVersion) {
    /**
     * The version pair is not consulted here, so the SQL that runs depends only on variant; for
     * example, variant 5 runs the lastModified step.
     */
    override fun a(db: app.database.Database) {
        when (variant) {
            0 -> { /* 1 → 2 (no-op stub) */
                Log.d("BranerexDatabase", "Migration 1→2 (no-op stub)")
            }
            1 -> { /* 2 → 3 (no-op stub) */
                Log.d("BranerexDatabase", "Migration 2→3 (no-op stub)")
            }
            2 -> { /* 3 → 4 (no-op stub) */
                Log.d("BranerexDatabase", "Migration 3→4 (no-op stub)")
            }
            3 -> { /* 4 → 5 (no-op stub) */
                Log.d("BranerexDatabase", "Migration 4→5 (no-op stub)")
            }
            4 -> { /* 5 → 6 (no-op stub) */
                Log.d("BranerexDatabase", "Migration 5→6 (no-op stub)")
            }
            5 -> { /* Migration 6 → 7: Add lastModified column to the listed tables */
                val tables = arrayOf(
                    "patients", "lectures_glucose", "medicaments", "rendez_vous",
                    "hba1c_lectures", "journal_entries"
                )
                // Each ALTER has its own try, so a failure on one table is logged and the
                // remaining tables are still altered.
                tables.forEach { table ->
                    try {
                        // The default fills existing rows with 0, which a NOT NULL column needs
                        // when it is added.
                        db.execSQL("ALTER TABLE $table ADD COLUMN lastModified INTEGER NOT NULL DEFAULT 0")
                    } catch (e: Exception) {
                        // Column may already exist
                        Log.w("BranerexDatabase", "Migration 6→7: column lastModified may already exist in $table: ${e.message}")
                    }
                }
                Log.d("BranerexDatabase", "Migration 6→7 complete: added lastModified columns")
            }
            6 -> { /* Migration 7 → 8: Add hmac column to ai_cache table */
                try {
                    db.execSQL("ALTER TABLE ai_cache ADD COLUMN hmac TEXT NOT NULL DEFAULT ''")
                } catch (e: Exception) {
                    Log.w("BranerexDatabase", "Migration 7→8: hmac column may already exist: ${e.message}")
                }
                Log.d("BranerexDatabase", "Migration 7→8 complete: added hmac column to ai_cache")
            }
            else -> { /* Migration 8 → 9: Create pending_operations table */
                // There is no try here: IF NOT EXISTS makes a repeat run harmless, but any other
                // error escapes the migration.
                db.execSQL(
                    """CREATE TABLE IF NOT EXISTS pending_operations (
    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    operationType TEXT NOT NULL,
    collection TEXT NOT NULL,
    documentId TEXT NOT NULL,
    payload TEXT NOT NULL,
    retryCount INTEGER NOT NULL DEFAULT 0,
    maxRetries INTEGER NOT NULL DEFAULT 5,
    createdAt INTEGER NOT NULL,
    lastAttemptAt INTEGER NOT NULL DEFAULT 0,
    status TEXT NOT NULL DEFAULT 'PENDING'
)"""
                )
                Log.d("BranerexDatabase", "Migration 8→9 complete: created pending_operations table")
            }
        }
    }
}
