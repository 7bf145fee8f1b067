// Stand-in for Firebase Crashlytics: CurrentTimeProvider under the name the merged DAO class uses.
package timing;

public interface Clock {
    long getCurrentTimeMillis();
}
