/*
 * Obtains the device location through one shared instance. getLngAndLat picks the GPS provider,
 * else the network provider, and checks location permission. It then reports any last known
 * location once and registers locationListener for continuous updates, which are forwarded to
 * OnLocationChange until removeListener unregisters them. The return value never carries
 * coordinates: it is null when no provider is enabled or after registration, and an empty string
 * when neither location permission is granted.
 */
package com.zalratec.vmnovel.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.List;

public class GPSUtils {
    private Context mContext;
    private LocationManager locationManager;
    private static GPSUtils instance;
    private OnLocationResultListener mOnLocationListener;

    /**
     * The instance is created on the first call and kept, so later calls ignore their context
     * argument.
     */
    public static GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    private GPSUtils(Context mContext) {
        this.mContext = mContext;
    }

    @SuppressLint("MissingPermission")
    public String getLngAndLat(OnLocationResultListener callBack) {
        // Each call replaces the callback, so fixes from the shared locationListener go to the
        // latest caller.
        mOnLocationListener = callBack;
        //判断Gps是否可用
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are listed; GPS wins when both are enabled.
        List<String> providers = locationManager.getProviders(true);
        String locationProvider;
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;//GPS定位
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;//网络定位
        } else {
            return null;
        }

        //检查定位权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        //获取最近一次的位置信息
        Location location = locationManager.getLastKnownLocation(locationProvider);
        // Zero time and distance intervals request every fix the provider delivers.
        locationManager.requestLocationUpdates(locationProvider, 0, 0, locationListener);
        // onLocationResult fires only when the provider has a last known location; later fixes
        // reach OnLocationChange.
        if (location != null && mOnLocationListener != null) {
            mOnLocationListener.onLocationResult(location);
        }
        return null;
    }


    //刷新监听
    public LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            if (mOnLocationListener != null) {
                mOnLocationListener.OnLocationChange(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

    };

    //移除定位监听
    @SuppressLint("MissingPermission")
    public void removeListener() {
        // locationManager is set only by getLngAndLat, so calling this before it does nothing.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void OnLocationChange(Location location);
    }
}
