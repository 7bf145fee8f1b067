// Stand-in for Play services location, handing on to Android's LocationManager (README, "Stand-ins").
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stands in for Play services' FusedLocationProviderClient, handing on to Android's LocationManager:
 * the current location is the newest fix the device's providers hold (GPS and network for high
 * accuracy, network and passive otherwise), or null when none has one. Without the location
 * permission the task fails with the SecurityException.
 */
public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        if (cancellationToken != null && cancellationToken.isCancellationRequested()) {
            source.setException(new IllegalStateException("Location request cancelled"));
            return source.getTask();
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            String[] providers = priority == Priority.PRIORITY_HIGH_ACCURACY
                    ? new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                    : new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
            Location best = null;
            if (manager != null) {
                for (String provider : providers) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            }
            source.setResult(best);
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
