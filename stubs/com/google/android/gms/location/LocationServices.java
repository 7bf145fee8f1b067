// Stand-in for Play services location, handing on to Android's LocationManager (README, "Stand-ins").
package com.google.android.gms.location;

import android.content.Context;

/** Stands in for Play services' LocationServices: the entry to the fused location client. */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
