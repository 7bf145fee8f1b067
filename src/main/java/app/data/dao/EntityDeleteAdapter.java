/*
 * Builds and binds the delete-by-id statement for one of six tables, chosen once by kind at
 * construction. c() gives the SQL text and e() binds the entity's id into it. Both switch on the
 * same kind, so for any instance the table named in the SQL and the entity class cast in e()
 * always belong together.
 */
package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;
import com.branerex.data.entity.HbA1cEntity;
import com.branerex.data.entity.JournalEntity;
import com.branerex.data.entity.LectureGlucoseEntity;
import com.branerex.data.entity.MedicamentEntity;
import com.branerex.data.entity.PatientEntity;
import com.branerex.data.entity.RendezVousEntity;

import app.database.InsertableStatement;

/**
 * Delete adapter shared by several tables: an entity is deleted by its id. kind selects the table
 * with the numbering of MultiEntityInsertAdapter: 0 glucose readings, 1 HbA1c, 2 journal entries,
 * 3 medicaments, 4 patients, any other value rendez_vous.
 */
public final class EntityDeleteAdapter extends e2.i {
    /**
     * Fixed at construction. Values 0 to 4 each pick a table, and every other value, negatives
     * included, falls to the rendez_vous default.
     */
    public final int kind;

    public EntityDeleteAdapter(BranerexDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0: return "DELETE FROM `lectures_glucose` WHERE `id` = ?";
            case 1: return "DELETE FROM `hba1c_lectures` WHERE `id` = ?";
            case 2: return "DELETE FROM `journal_entries` WHERE `id` = ?";
            case 3: return "DELETE FROM `medicaments` WHERE `id` = ?";
            case 4: return "DELETE FROM `patients` WHERE `id` = ?";
            default: return "DELETE FROM `rendez_vous` WHERE `id` = ?";
        }
    }

    @Override
    public final void e(InsertableStatement statement, Object entity) {
        // The entity must be of the class that matches kind, or the cast throws
        // ClassCastException. For kind 0, a LectureGlucoseEntity with id 42 binds 42 as the only
        // parameter, giving DELETE FROM lectures_glucose WHERE id = 42.
        switch (this.kind) {
            case 0:
                statement.bindLong(1, ((LectureGlucoseEntity) entity).getId());
                return;
            case 1:
                statement.bindLong(1, ((HbA1cEntity) entity).getId());
                return;
            case 2:
                statement.bindLong(1, ((JournalEntity) entity).getId());
                return;
            case 3:
                statement.bindLong(1, ((MedicamentEntity) entity).getId());
                return;
            case 4:
                statement.bindLong(1, ((PatientEntity) entity).getId());
                return;
            default:
                statement.bindLong(1, ((RendezVousEntity) entity).getId());
                return;
        }
    }
}
