/*
 * Keeps one process-wide copy of the device's latitude and longitude, seeded from values saved
 * under "gpsxml" and refreshed from LocationManager. The constructor picks GPS if fine-location
 * permission is held, network if only coarse, and no provider otherwise. requestUpdateLocationOnce
 * takes the last known fix or, failing that, subscribes a listener that stores the first fix and
 * then unsubscribes. Each fix is written back to storage for later processes, and 0,0 stands for
 * no location.
 */
package com.reyun.inter.tracking.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.reyun.inter.tracking.common.CommonUtil;

public class ReYunLocationUtil {
    private static ReYunLocationUtil sInstance;
    
    private Context mContext;
    private LocationManager mLocationManager;
    /**
     * Null when neither location permission is granted, which makes requestUpdateLocationOnce
     * return at once.
     */
    private String mProvider;

    private final String XML_NAME="gpsxml";
    private final String KEY_LAT = "lat";
    private final String KEY_LON ="lon";

    private double mLatitude;
    private double mLongitude;
    
    private ReYunLocationUtil(Context context){
        mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if(CommonUtil.checkPermissions(context, android.Manifest.permission.ACCESS_FINE_LOCATION)){
        	mProvider = LocationManager.GPS_PROVIDER;
    	}else if(CommonUtil.checkPermissions(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)){
    		mProvider = LocationManager.NETWORK_PROVIDER;
    	}
        
        // A stored "_default_" or an unparsable string both yield 0.0, so an unknown coordinate
        // reads as 0.
        String strLat = Mysp.GetString(context, XML_NAME, KEY_LAT);
        if("_default_".equals(strLat)){
        	mLatitude = .0;
        }else{
        	try{
        		mLatitude = Double.parseDouble(strLat);
        	}catch(NumberFormatException e){
        		mLatitude = .0;
        	}
        }
        
        String strLon = Mysp.GetString(context, XML_NAME, KEY_LON);
        if("_default_".equals(strLon)){
        	mLongitude = .0;
        }else{
        	try{
        		mLongitude = Double.parseDouble(strLon);
        	}catch(NumberFormatException e){
        		mLongitude = .0;
        	}
        }
    }
    
    /**
     * The Context from the first call is kept for the life of the process, and later calls ignore
     * their argument.
     */
    public static ReYunLocationUtil getInstance(Context context){
    	if(sInstance == null){
    		sInstance = new ReYunLocationUtil(context);
    	}
    	return sInstance;
    }

    public void requestUpdateLocationOnce(){
    	if(mProvider == null){
    		CommonUtil.printLog(ReYunLocationUtil.class.getSimpleName(), "Need gps permission!");
    		return;
    	}
    	
    	// The broad catch also covers a SecurityException if permission is revoked after
    	// construction; the failure is only logged.
    	try {
            // The permitted provider's last-known fix is tried first and network second.
            Location location=mLocationManager.getLastKnownLocation(mProvider);
            if(location == null){
                location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            if(location!=null){
            	mLatitude = location.getLatitude();
            	mLongitude = location.getLongitude();
                Mysp.AddString(mContext, XML_NAME, KEY_LAT, String.valueOf(mLatitude));
                Mysp.AddString(mContext, XML_NAME, KEY_LON, String.valueOf(mLongitude));
            }else {
            	CommonUtil.printLog(ReYunLocationUtil.class.getSimpleName(), "Get deivce gps failed!");
                // Asks for fixes at least 100 ms apart with no minimum distance.
                // requestLocationUpdates without a Looper argument needs a Looper on the calling
                // thread.
                mLocationManager.requestLocationUpdates(mProvider, 100, (float)0, locationListener);
            }
        }catch (Exception e){
        	CommonUtil.printLog(ReYunLocationUtil.class.getSimpleName(), "Get deivce gps failed!" + e.getMessage());
        }
    }
    
    /**
     * Only onLocationChanged stores data. onProviderEnabled reruns the whole lookup, which can
     * register this same listener again.
     */
    private LocationListener locationListener=new LocationListener() {
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
		
		@Override
		public void onProviderEnabled(String provider) {
			requestUpdateLocationOnce();
		}
		
		@Override
		public void onProviderDisabled(String provider) {
		}
		
		@Override
		public void onLocationChanged(Location location) {
            if(location!=null){
            	mLatitude = location.getLatitude();
            	mLongitude = location.getLongitude();
                Mysp.AddString(mContext, XML_NAME, KEY_LAT, String.valueOf(mLatitude));
                Mysp.AddString(mContext, XML_NAME, KEY_LON, String.valueOf(mLongitude));
                CommonUtil.printLog(ReYunLocationUtil.class.getSimpleName(), "get gps location!" + mLatitude +"," + mLongitude);
                
                if(mLocationManager!=null){
                	// Removing the listener after the first non-null fix makes the subscription
                	// one-shot.
                	mLocationManager.removeUpdates(this);
                }
            }
		}
	};
	
	public double getmLatitude() {
		return mLatitude;
	}

	public double getmLongitude() {
		return mLongitude;
	}
	
	@Override
	public String toString(){
		// Prints "lat|lon", for example "31.2|121.5". When both values are exactly 0.0 it prints
		// "unknown", which matches the default used for missing stored values.
		return (mLatitude== .0 && mLongitude== .0)?"unknown": mLatitude + "|" + mLongitude;
	}
}
