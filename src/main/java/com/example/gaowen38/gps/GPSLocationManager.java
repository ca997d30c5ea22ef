/*
 * Starts and stops GPS updates through a GPSLocation wrapper around a caller's listener. start
 * first removes any earlier registration, then registers and replays the last known fix at once;
 * stop unregisters and forgets the wrapper.
 */
package com.example.gaowen38.gps;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * GPS定位：把GPSLocation注册到系统LocationManager
 */
public class GPSLocationManager {
    /**
     * Asks for updates no more often than every 2000 ms and after 10 metres of movement.
     */
    private static final long MIN_TIME = 2000;
    private static final float MIN_DISTANCE = 10;
    private final LocationManager locationManager;
    private GPSLocation mGPSLocation;

    private GPSLocationManager(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static GPSLocationManager getInstances(Activity activity) {
        // Builds a new manager on each call, so each one holds its own registration and must be
        // stopped itself.
        return new GPSLocationManager(activity);
    }

    /**
     * 开始定位，先回调最近一次的位置；没有定位权限或GPS时不定位
     */
    public void start(GPSLocationListener listener) {
        stop();
        if (locationManager == null || listener == null) {
            return;
        }
        mGPSLocation = new GPSLocation(listener);
        try {
            // Without a Looper argument, this call needs the calling thread to have a Looper, such
            // as the main thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE, mGPSLocation);
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                mGPSLocation.onLocationChanged(last);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            mGPSLocation = null;
        }
    }

    public void stop() {
        if (locationManager != null && mGPSLocation != null) {
            locationManager.removeUpdates(mGPSLocation);
        }
        mGPSLocation = null;
    }
}
