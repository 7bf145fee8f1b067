package callbacks;

import app.data.dao.MedicamentRendezVousDao_Impl;
import collection.PatientRelationMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads the patients of one chunk of a relation map that is too large for a single query. kind is
 * the code the DAO passes (6 from the medicaments, 7 from the rendez-vous); both load the chunk
 * through the DAO's loadPatientRelation.
 */
public final class RelationFetchCallback implements Function1<PatientRelationMap, Unit> {
    public final MedicamentRendezVousDao_Impl dao;
    public final int kind;

    public RelationFetchCallback(MedicamentRendezVousDao_Impl dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Unit invoke(PatientRelationMap chunk) {
        this.dao.loadPatientRelation(chunk);
        return Unit.INSTANCE;
    }
}
