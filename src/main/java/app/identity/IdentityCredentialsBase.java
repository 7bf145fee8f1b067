/*
 * Abstract base joining zzb to IdentityCredentialsService; its constructor passes null to zzb.
 */
package app.identity;

import com.google.android.gms.internal.identity_credentials.zzb;

public abstract class IdentityCredentialsBase extends zzb implements IdentityCredentialsService {
    public static final int NONE = 0;

    protected IdentityCredentialsBase() {
        super(null);
    }
}
