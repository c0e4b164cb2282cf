/*
 * Builds request runnables with ReYunHttp and queues them on the per-type worker from
 * ReYunWorkHandler, so network calls leave the caller's thread. get and postBatchJson prefix the
 * path with ReYunConst.BASE_URL, while postJson resolves it through getAbsoluteUrl. Before
 * sending, both post methods add MAC address and timestamp fields through DataContextUtil:
 * postJson on the top-level object, postBatchJson on each item of its data array.
 */
package com.reyun.inter.tracking.utils;

import android.content.Context;

import com.reyun.inter.tracking.common.DataContextUtil;
import com.reyun.inter.tracking.common.ReYunConst;
import com.reyun.inter.tracking.sdk.ReYunWorkHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpNetworkUtil {
     public static void get(Context context, String url, ReYunHttp.IReYunHttpListener responseHandler,
    		 ReYunConst.BusinessType businessType) {
         Runnable run = ReYunHttp.get(ReYunConst.BASE_URL+url, responseHandler);
         ReYunWorkHandler.getInstance(businessType).postRunnableSafely(run);
    }

     // 添加MAC和时间戳后发送
     public static void postJson(Context context, String url, JSONObject jsonEntity,
    		 ReYunHttp.IReYunHttpListener responseHandler, ReYunConst.BusinessType businessType) {
         DataContextUtil.putMacAddress2Json(jsonEntity,context);
         DataContextUtil.putTimeStamp2Json(jsonEntity,context);
         // The object is serialised after stamping so that the sent body carries the added fields.
         Runnable run = ReYunHttp.postJson(context, getAbsoluteUrl(url, businessType), jsonEntity.toString(), responseHandler);
         ReYunWorkHandler.getInstance(businessType).postRunnableSafely(run);
    }
     
     // 为data中的每条数据添加MAC和时间戳后发送
     public static void postBatchJson(Context context, String url, JSONObject jsonEntity,
    		 ReYunHttp.IReYunHttpListener responseHandler, ReYunConst.BusinessType businessType) {
         JSONArray dataarray = jsonEntity.optJSONArray("data");
         if(dataarray!=null){
             try {
                 // If reading an element throws JSONException, the remaining items go unstamped,
                 // but the request is still sent.
                 for(int i = 0;i<dataarray.length();i++){
                     JSONObject itemJsonEntity = (JSONObject) dataarray.get(i);
                     DataContextUtil.putMacAddress2Json(itemJsonEntity,context);
                     DataContextUtil.putTimeStamp2Json(itemJsonEntity,context);
                 }
             } catch (JSONException e) {}
         }
         // Unlike postJson, this path is not routed through getAbsoluteUrl, so a path starting
         // with pkgInfo still goes to the base URL.
         Runnable run = ReYunHttp.postJson(context, ReYunConst.BASE_URL+url, jsonEntity.toString(), responseHandler);
         ReYunWorkHandler.getInstance(businessType).postRunnableSafely(run);
    }


    private static String getAbsoluteUrl(String relativeUrl, final ReYunConst.BusinessType businessType) {
        String pickupDomain = "https://pkglog.example/receive/pkginfo";
    	String productionDomain = ReYunConst.BASE_URL;
    	
    	String targetUrl = productionDomain+relativeUrl;
    	// For example, both "pkgInfo" and "pkgInfo/x" go to the fixed package-info endpoint and
    	// the rest of the path is dropped. Any other path becomes BASE_URL followed by that path.
    	if(relativeUrl.startsWith("pkgInfo")){
    		targetUrl = pickupDomain;
    	}
        return targetUrl;
    }

}
