/*
 * Callback contract GPSLocation forwards to: location fixes, raw provider status, and
 * GPSProviderStatus codes.
 */
package com.example.gaowen38.gps;

import android.location.Location;
import android.os.Bundle;

public interface GPSLocationListener {
	//位置更新
    public void UpdateLocation(Location location);
    //GPS状态更新
    public void UpdateStatus(String provider, int status, Bundle extras);
    //GPSProvider状态更新
    public void UpdateGPSProviderStatus(int gpsStatus);
}
