// Stand-in for Play services (common): ApiException under its short name, a failed Play services call.
package com.google.android.gms.common.api;

public class j_2 extends Exception {
    public j_2(String message) {
        super(message);
    }
}
