/*
 * Builds Runnable objects that each perform one HTTP POST or GET and report the outcome through a
 * listener. Nothing touches the network until the caller runs the returned Runnable, on whatever
 * thread it chooses. Each run opens a connection with the shared timeouts and installs a fresh TLS
 * socket factory for HTTPS. It reads the body of a 200 response as JSON and calls onSuccess only
 * when its "status" field is 0. Every other outcome, including a non-200 code, a non-zero status
 * and each caught exception, goes to onFailure with a "response Code=..." string that tells the
 * cases apart.
 */
package com.reyun.inter.tracking.utils;

import android.content.Context;

import com.reyun.inter.tracking.common.CommonUtil;
import com.reyun.inter.tracking.common.ReYunConst;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public class ReYunHttp {
	
	private ReYunHttp(){}
	
	/**
	 * Result callback for a request. If onSuccess itself throws, the catch blocks in run() pass
	 * that exception to onFailure as well.
	 */
	public interface IReYunHttpListener{
		void onSuccess(int statusCode, JSONObject response);
        void onFailure(Throwable error, String content);
    }
	
	/**
	 * Serialises the object with toString and delegates, so data must not be null here.
	 */
	public static Runnable postJson(Context context, String url, JSONObject data, IReYunHttpListener responseHandler){
		return postJson(context, url, data.toString(), responseHandler);
	}
	
	/**
	 * Only wraps the arguments. The returned Runnable blocks on network I/O, so on Android it has
	 * to be run off the main thread.
	 */
	public static Runnable postJson(Context context, String url, String data, IReYunHttpListener responseHandler){
		PostRunnable runnable = new PostRunnable(url, data, responseHandler);
		return runnable;
	}

	/**
	 * GET counterpart with no request body, so any parameters must already be in the URL.
	 */
	public static Runnable get(String url, IReYunHttpListener responseHandler) {
		return new GetRunnable(url, responseHandler);
	}
	
	/**
	 * Holds one POST request's inputs. A null body sends the POST without opening the output
	 * stream.
	 */
	private static class PostRunnable implements Runnable{
		private String mUrl;
		private String mData;
		private IReYunHttpListener mResponseHandler;
		
		public PostRunnable(String url, String data, IReYunHttpListener responseHandler){
			mUrl = url;
			mData = data;
			mResponseHandler = responseHandler;
		}
		
		/**
		 * Headers, timeouts and the method are set before getOutputStream or getResponseCode opens
		 * the connection, because HttpURLConnection rejects these changes once connected.
		 */
		@Override
		public void run() {
			HttpURLConnection conn = null;
			try {
				CommonUtil.logi("Tracking", "========== POST Request Begin ==========");
				CommonUtil.logi("Tracking", "Request url:" + mUrl);
				
				URL target = new URL(mUrl);
				conn = (HttpURLConnection) target.openConnection();
				conn.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");   
				conn.addRequestProperty("Accept-Charset", "UTF-8");  
				conn.setConnectTimeout(ReYunConst.CONNECT_TIMEOUT);
				conn.setReadTimeout(ReYunConst.READ_TIMEOUT);
				conn.setRequestMethod("POST");
				
				// A new TLS context is created and initialised on every request rather than
				// shared.
				if(conn instanceof HttpsURLConnection){
					SSLContext sslcontext = SSLContext.getInstance("TLS");
					// platform default trust managers verify the server's certificate chain
					sslcontext.init(null, null, null);
					((HttpsURLConnection) conn).setSSLSocketFactory(sslcontext.getSocketFactory());
				}
				
				if(mData!=null){
					CommonUtil.logi("Tracking", "Request data:\n" + mData);
					
		            // setDoOutput must come before getOutputStream. Closing the stream finishes
		            // the body before the response code is read.
		            conn.setDoOutput(true); 
		            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
		            dos.write(mData.getBytes("UTF-8"));
		            dos.flush();
		            dos.close();
				}
				
				// getResponseCode sends the request and blocks until the status line arrives or
				// the read timeout expires. A timeout surfaces as an IOException and is reported
				// as -3.
				int code = conn.getResponseCode();
				if(200 == code){
				    // Lines are joined without separators, which leaves JSON text valid. The
				    // reader decodes with the platform default charset.
				    BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream()));
				    StringBuilder sb = new StringBuilder();
				    while(true){
				        String temp = br.readLine();
				        if(temp == null){
				            break;
				        }else{
				            sb.append(temp);
				        }	        
				    }
				    br.close();
				    
				    // A body that is not a JSON object throws JSONException, which is reported as
				    // -6.
				    JSONObject json = new JSONObject(sb.toString());
				    CommonUtil.logi("Tracking", "response json:" + json.toString());
				    // A missing or non-numeric "status" falls back to -1, so only an explicit 0
				    // succeeds. For example, {"status":0} gives onSuccess(200, json), while
				    // {"status":3,"message":"x"} gives onFailure with content "x".
				    int statusCode = json.optInt("status", -1);
				    if(0 == statusCode){
				    	mResponseHandler.onSuccess(code, json);
				    }else{
				    	mResponseHandler.onFailure(new Exception("Request server failed! response Code=" + statusCode), json.optString("message"));
				    }
				}else{
					// Any HTTP code other than 200, including other 2xx codes such as 204, ends
					// here as "response Code=204".
					mResponseHandler.onFailure(new Exception("Request http server failed!"), "response Code=" + code);
				}
			} catch (MalformedURLException e) {
				if(ReYunConst.DebugMode) e.printStackTrace();
				mResponseHandler.onFailure(e, "response Code=-2");
			} catch (IOException e) {
				if(ReYunConst.DebugMode) e.printStackTrace();
				mResponseHandler.onFailure(e, "response Code=-3");
			} catch (NoSuchAlgorithmException e){
				if(ReYunConst.DebugMode) e.printStackTrace();
				mResponseHandler.onFailure(e, "response Code=-4");
			} catch (KeyManagementException e){
				if(ReYunConst.DebugMode) e.printStackTrace();
				mResponseHandler.onFailure(e, "response Code=-5");
			} catch (JSONException e) {
				if(ReYunConst.DebugMode) e.printStackTrace();
				mResponseHandler.onFailure(e, "response Code=-6");
			} catch (Exception e) {
				if(ReYunConst.DebugMode) e.printStackTrace();
				mResponseHandler.onFailure(e, "response Code=-500");
			} finally {
				// Runs on every path, so the connection is released after success and after each
				// failure.
				if(conn != null) conn.disconnect();
			}
			
			CommonUtil.logi("Tracking", "********** Request End **********");
		}
	}
	
	/**
	 * Same flow as the POST runnable without a body or request headers, and it prints no stack
	 * traces.
	 */
	private static class GetRunnable implements Runnable {
		private String mUrl;
		private IReYunHttpListener mResponseHandler;

		public GetRunnable(String url, IReYunHttpListener responseHandler) {
			mUrl = url;
			mResponseHandler = responseHandler;
		}

		@Override
		public void run() {
			CommonUtil.logi("Tracking", "========== GET Request Begin ==========");
			CommonUtil.logi("Tracking", "Request url:" + mUrl);

			HttpURLConnection conn = null;
			try {
				URL target = new URL(mUrl);
				conn = (HttpURLConnection) target.openConnection();
				conn.setConnectTimeout(ReYunConst.CONNECT_TIMEOUT);
				conn.setReadTimeout(ReYunConst.READ_TIMEOUT);
				conn.setRequestMethod("GET");

				if (conn instanceof HttpsURLConnection) {
					SSLContext sslcontext = SSLContext.getInstance("TLS");
					// platform default trust managers verify the server's certificate chain
					sslcontext.init(null, null, null);
					((HttpsURLConnection) conn)
							.setSSLSocketFactory(sslcontext.getSocketFactory());
				}

				int code = conn.getResponseCode();
				if (200 == code) {
					BufferedReader br = new BufferedReader(new InputStreamReader(
							conn.getInputStream()));
					StringBuilder sb = new StringBuilder();
					while (true) {
						String temp = br.readLine();
						if (temp == null) {
							break;
						} else {
							sb.append(temp);
						}
					}
					br.close();

					JSONObject json = new JSONObject(sb.toString());
					CommonUtil.logi("Tracking", "response json:" + json.toString());
					// A missing "status" defaults to 1 here, which still counts as failure, so the
					// outcome matches the POST path.
					int statusCode = json.optInt("status", 1);
					if (0 == statusCode) {
						mResponseHandler.onSuccess(code, json);
					} else {
						mResponseHandler.onFailure(new Exception("Request server failed! response Code=" + statusCode), json.optString("message"));
					}
				} else {
					mResponseHandler.onFailure(new Exception("Request http server failed!"), "response Code=" + code);
				}

			} catch (MalformedURLException e) {
				mResponseHandler.onFailure(e, "response Code=-2");
			} catch (IOException e) {
				mResponseHandler.onFailure(e, "response Code=-3");
			} catch (NoSuchAlgorithmException e) {
				mResponseHandler.onFailure(e, "response Code=-4");
			} catch (KeyManagementException e) {
				mResponseHandler.onFailure(e, "response Code=-5");
			} catch (JSONException e) {
				mResponseHandler.onFailure(e, "response Code=-6");
			} catch (Exception e) {
				// Unexpected exceptions report -999 here, not the -500 used for POST.
				mResponseHandler.onFailure(e, "response Code=-999");
			} finally {
				if (conn != null) conn.disconnect();
			}
		}
	}
}
