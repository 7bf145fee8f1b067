// Stand-in for Firebase Auth (a sign-in service): accounts from -Dfirebase.auth.accounts (README, "Stand-ins").
package N4;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for Firebase Auth's FirebaseUser implementation (short name N4.g_2); b holds its info.
 * The uid is derived from the email or phone number, so one account keeps one uid. ID tokens are unsigned JWTs
 * ({"alg":"none"}) carrying user_id, email, iat and exp (one hour), so a local server can read the
 * user from the Authorization header.
 */
public final class g_2 extends FirebaseUser {
    public final AccountInfo b;
    /** The sign-in providers linked to the account ("google.com" after a Google sign-in). */
    public final java.util.List<AccountInfo> linkedProviders = new java.util.ArrayList<>();
    private GetTokenResult cachedToken;
    private long cachedExpiry;

    /** A user of the account named by identifier (an email or a phone number); email may be null. */
    public g_2(String identifier, String email) {
        String uid = UUID.nameUUIDFromBytes(identifier.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        // Accounts made by this stand-in count as verified.
        this.b = new AccountInfo(uid, email, true);
    }

    @Override
    public String getUid() {
        return b.a;
    }

    /** b under the name app.sync.SharedDataFlowProducer reads. */
    public AccountInfo getInfo() {
        return b;
    }

    @Override
    public String getEmail() {
        return b.f;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public Uri getPhotoUrl() {
        return null;
    }

    @Override
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        if (forceRefresh || cachedToken == null || cachedExpiry <= now) {
            try {
                JSONObject payload = new JSONObject()
                        .put("user_id", b.a)
                        .put("sub", b.a)
                        .put("email", b.f)
                        .put("email_verified", b.l)
                        .put("iat", now)
                        .put("exp", now + 3600);
                String token = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(payload.toString()) + ".";
                cachedToken = new GetTokenResult(token);
                cachedExpiry = now + 3600;
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(cachedToken);
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
