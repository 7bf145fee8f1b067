package app.data.dao;

import com.branerex.data.database.BranerexDatabase_Impl;

import persistence.SharedSqliteStatement;

/**
 * The shared write statements of the DAOs that take ids, flags or hashes rather than whole
 * entities; kind selects the statement. Kinds 0 to 2 serve the AI cache, 6 to 9 the medicaments
 * and 15 to 18 the rendez-vous (the numbers the DAO constructors pass), the others the patients,
 * HbA1c values, glucose readings and pending operations.
 */
public final class DaoStatement extends SharedSqliteStatement {
    public final int kind;

    public DaoStatement(BranerexDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                return "UPDATE ai_cache SET hitCount = hitCount + 1 WHERE queryHash = ?";
            // An entry is expired once now reaches expiresAt, the complement of getCached's test.
            case 1:
                return "DELETE FROM ai_cache WHERE expiresAt <= ?";
            case 2:
                return "DELETE FROM ai_cache WHERE queryHash = ?";
            case 3:
                return "DELETE FROM patients WHERE id = ?";
            case 4:
                return "DELETE FROM hba1c_lectures WHERE id = ?";
            case 5:
                return "DELETE FROM lectures_glucose WHERE id = ?";
            case 6:
                return "DELETE FROM medicaments WHERE id = ?";
            case 7:
                return "DELETE FROM medicaments WHERE patientId = ?";
            // The flag is parameter 1 and the id parameter 2, as FlagUpdateCallable binds them.
            case 8:
                return "UPDATE medicaments SET estActif = ? WHERE id = ?";
            case 9:
                return "UPDATE medicaments SET rappelActive = ? WHERE id = ?";
            case 10:
                return "DELETE FROM lectures_glucose WHERE patientId = ?";
            case 11:
                return "DELETE FROM pending_operations WHERE id = ?";
            case 12:
                return "DELETE FROM pending_operations";
            case 15:
                return "DELETE FROM rendez_vous WHERE id = ?";
            case 16:
                return "DELETE FROM rendez_vous WHERE patientId = ?";
            case 17:
                return "UPDATE rendez_vous SET estConfirme = ? WHERE id = ?";
            default:
                return "UPDATE rendez_vous SET rappelEnvoye = 1 WHERE id = ?";
        }
    }
}
