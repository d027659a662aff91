/*
 * Contract a host implements so location code can get its context and location service and receive
 * geocoding success or failure.
 */
package com.ralnezo.location;

import android.content.Context;
import android.location.LocationManager;

public interface IMyLocation {
    LocationManager getLocationManager();

    Context getMyContext();

    void onSuccessGeocoder(MyLocationBean my);

    void onFileGeocoder(Throwable t);
}
