package com.example.gaowen38.gps;

/**
 * Plain int codes rather than the platform LocationProvider values; GPSLocation maps between them.
 */
public class GPSProviderStatus {
	public static final int GPS_ENABLED = 0;               //GPS Provider Enabled
	public static final int GPS_DISABLED = 1;              //GPS Provider Disabled
	public static  final int GPS_OUT_OF_SERVICE = 2;      //GPS Provider Out Service
	public static final int GPS_TEMPORARILY_UNAVAILABLE = 3;  //GPS Provider Temporarily unavailable
	public static final int GPS_AVAILABLE = 4;              //GPS Provider Available
}
