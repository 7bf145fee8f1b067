package app.identity;

import android.os.IBinder;

import com.google.android.gms.internal.identity_credentials.zza;

/**
 * A helper class for interacting with the associated remote service.
 */
public final class IdentityCredentialsProxy extends zza implements IdentityCredentialsService {
    /**
     * Adapts a remote IBinder to IdentityCredentialsService; both arguments go to the superclass
     * unchanged.
     */
    public IdentityCredentialsProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
