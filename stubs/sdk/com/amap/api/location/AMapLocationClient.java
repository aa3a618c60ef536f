package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's client (a device service that cannot be had here): it reports
 * the last fix Android's LocationManager holds (GPS first, then network), with the district and area
 * code read from the fix's extras ("district", "adCode"), or an error when there is none. As the SDK
 * does, it refuses to be created before the privacy terms are shown and agreed.
 */
public class AMapLocationClient {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private AMapLocationListener listener;
    private boolean started;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("location privacy terms not agreed");
        }
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        AMapLocation result;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            result = fix == null ? new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location fix")
                    : new AMapLocation(fix);
        } catch (SecurityException e) {
            result = new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, e.getMessage());
        }
        AMapLocation location = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        started = false;
    }
}
