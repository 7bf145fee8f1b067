// Stand-in for Firebase Crashlytics: the background worker of the settings controller under the name
// the merged DAO class uses; nothing of it is called.
package operations;

public interface SdpOperationTag {
}
