/*
 * Builds the static API value named "IdentityCredentials.API" once, at class load, from a
 * ClientBuilder created with 8 and a new h_2.
 */
package app.identity;

import clients.ClientBuilder;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i;

public abstract class IdentityCredentialsApi {

    public static final i API;

    static {
        ClientBuilder g2 = new ClientBuilder(8);
        h_2 h2 = new h_2();
        API = new i("IdentityCredentials.API", g2, h2);
    }

}
