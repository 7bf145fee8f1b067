// Stand-in for Firebase Crashlytics: DataCollectionArbiter under the name the merged DAO class uses;
// nothing of it is called.
package adapters;

public interface PatientDeleteAdapter {
}
