/*
 * Adapts the platform LocationListener callbacks to a GPSLocationListener supplied at
 * construction. Non-null location fixes are forwarded as they arrive. Provider status, enable and
 * disable events are translated into GPSProviderStatus integer codes. Raw status callbacks are
 * passed through unchanged before translation, so the receiver sees both forms.
 */
package com.example.gaowen38.gps;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public class GPSLocation implements LocationListener {
  /**
   * Receiver of every forwarded event. It is not checked for null, so a null receiver fails on the
   * first callback.
   */
  private GPSLocationListener mGpsLocationListener;

  public GPSLocation(GPSLocationListener gpslocationlistener) {

      this.mGpsLocationListener = gpslocationlistener;
  }

  @Override
  public void onLocationChanged(Location location) {
          // Null fixes are dropped, so UpdateLocation only ever receives a non-null Location.
          if(location!=null){
              mGpsLocationListener.UpdateLocation(location);
          }
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
      mGpsLocationListener.UpdateStatus(provider, status, extras);
      // A status value outside these three constants reaches only UpdateStatus above, with no
      // provider-status code.
      switch (status) {
          case android.location.LocationProvider.AVAILABLE:
              mGpsLocationListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_AVAILABLE);
              break;
          case android.location.LocationProvider.OUT_OF_SERVICE:
              mGpsLocationListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_OUT_OF_SERVICE);
              break;
          case android.location.LocationProvider.TEMPORARILY_UNAVAILABLE:
              mGpsLocationListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_TEMPORARILY_UNAVAILABLE);
              break;
      }
  }

  @Override
  public void onProviderEnabled(String provider) {
      mGpsLocationListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_ENABLED);

  }

  @Override
  public void onProviderDisabled(String provider) {
      mGpsLocationListener.UpdateGPSProviderStatus(GPSProviderStatus.GPS_DISABLED);
  }

}
