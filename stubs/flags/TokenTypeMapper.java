// Stand-in for Firebase Crashlytics: SettingsCacheBehavior under the name the merged DAO class uses
// (1 use the cache, 2 skip the cache lookup, 3 ignore its expiry): matches tells whether the asked
// behavior is the given one.
package flags;

public final class TokenTypeMapper {
    private TokenTypeMapper() {
    }

    public static boolean matches(int behavior, int source) {
        return behavior == source;
    }
}
