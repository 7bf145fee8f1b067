// Stand-in for Room's runtime and SQLite under the names the generated code uses, handing on to Android's SQLite (README, "Stand-ins").
package f2;

import app.database.Database;

/**
 * Short name of androidx.room.migration.Migration: one step of the schema from startVersion to
 * endVersion; a runs it on the open database.
 */
public abstract class a_2 {
    public final int startVersion;
    public final int endVersion;

    public a_2(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void a(Database db);
}
