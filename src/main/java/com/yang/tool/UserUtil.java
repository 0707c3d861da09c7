/*
 * Talks to the rank server over HTTP GET and identifies the player by the phone's device ID from
 * TelephonyManager. Every request goes through doGet, which returns the body decoded as GB2312 or
 * null, and list replies are parsed by GsonResolve. autoRegister and UpLoadScore run on their own
 * new threads and return at once. getUserInfo, getRank, getRecmoandGame and ModifyUserName block
 * the caller until doGet finishes or times out.
 */
package com.yang.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class UserUtil {
    private static final int TIMEOUT = 5000;
    // The rank server's address, read once; the system property gamerank.url points it elsewhere.
    private static final String BASE_URL = System.getProperty("gamerank.url", "http://gamerank.example");
     
	/**
	 * URLs ending in userIME= take the device ID appended as is, without URL encoding.
	 */
	private static String REGISTER_URL = BASE_URL + "/autoregister.php?userIME=";
	private static String USERINFO_URL = BASE_URL + "/getUserInfo.php?game=bpxn&userIME=";
	private static String RANK_URL = BASE_URL + "/userRank.php?game=bpxn&limit=10";
	private static String UPLOAD_URL = BASE_URL + "/upLoadScore.php?game=bpxn&userIME=";
	private static String RENAME_URL = BASE_URL + "/rename.php?userIME=";
	private static String RECOMANDGAME_URL = BASE_URL + "/getRecomandGame.php";
	
	public static void autoRegister(final Context context){
		new Thread(){
			@Override
			public void run() {
				//取得手机ID
				TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
				String DEVICE_ID = tm.getDeviceId();  
				
				String s = doGet(REGISTER_URL + DEVICE_ID);
		 
				try {
					// Line breaks are stripped before the reply is compared with 0002, a match
					// triggers an upload of score 0 for this device, and a null reply throws
					// inside the try and is only printed.
					s = s.replace("\r\n", "");
					if( "0002".equals(s) ){
						UserUtil.UpLoadScore(context, 0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
			}
			
		}.start();
	}
	
	//当前游戏的推荐
	public static List<RecmoandGame> getRecmoandGame(){
		
		String s = doGet(RECOMANDGAME_URL);
		 
		List<RecmoandGame> games = GsonResolve.getInstance().parseGameFromJson(s);
		
		if( games == null){
			return null;
		}
		return games;
		
	}
	
	public static User getUserInfo(final Context context){
		User user = null;
		
		//取得手机ID
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String DEVICE_ID = tm.getDeviceId();
		
		String URL = USERINFO_URL + DEVICE_ID;
		
		String s = doGet(URL);
		
		// A reply of exactly 0001 leaves user null. Any other reply is parsed and only its first
		// element is kept, so an empty or unparsable reply also yields null.
		if( "0001".equals(s) ){
		
		}
		else{
			List<User> users = GsonResolve.getInstance().parseUserFromJson(s);
			
			if( users != null && users.size() > 0)
				user = users.get(0);
		}
		
		return user;
		
	}
	
	public static List<User> getRank(){
		
		String s = doGet(RANK_URL);
		 
		List<User> users = GsonResolve.getInstance().parseUserFromJson(s);
		
		if( users == null){
			return null;
		}
		return users;
		
	}
	
	public static void UpLoadScore(final Context context,final int Score){
		new Thread(){
			@Override
			public void run() {
				TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
				String DEVICE_ID = tm.getDeviceId();
				
				// The score is appended as a decimal integer, so 150 adds &score=150. The reply is
				// ignored.
				String URL = UPLOAD_URL + DEVICE_ID + "&score=" + Score;
				doGet(URL);
				
			}
		}.start();
	}
	
	public static boolean ModifyUserName(final Context context,final String name){
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String DEVICE_ID = tm.getDeviceId();
		
		String URL = RENAME_URL + DEVICE_ID + "&userName=" ;
		
		try {
			// The name is percent-encoded as GBK bytes. If that charset is unsupported, the
			// request is sent ending in userName= with no name.
			URL = URL + URLEncoder.encode(name,"GBK");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String s = doGet(URL);
		
		// Only a reply of exactly 0002 counts as success; null, a timeout or any other text gives
		// false.
		if("0002".equals(s))
			return true;
		else
			return false;
		
	}
	
	
	/**
	 * Builds a new client per call, and TIMEOUT is used in milliseconds for both connecting and
	 * reading. A status other than 200, a timeout, a refused connection or any other exception all
	 * return null.
	 */
	public static String doGet(String path) {
		String result = null;
		
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT);
		
		HttpClient client = new DefaultHttpClient(httpParameters);
		HttpGet httpGet = new HttpGet(path);
		try {
			HttpResponse response = client.execute(httpGet);
			if (response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
				HttpEntity entity = response.getEntity();
				result = EntityUtils.toString(entity, "GB2312");
			}
		} catch (SocketTimeoutException e) {

		} catch (ConnectException e) {

		} catch (Exception e) {

		} finally {
			// Aborting the request and shutting down this call's connection manager release its
			// connections whether or not execute succeeded.
			httpGet.abort();
			client.getConnectionManager().shutdown();
		}

		return result;
	}
	/**
	 * Returns normally only when the mobile or the Wi-Fi network reports CONNECTED. A missing
	 * ConnectivityManager or missing network info counts as no network and raises
	 * ConnectException.
	 */
	public static void isNetworkAvailable(Context context) throws ConnectException {
	    boolean netState = false; 
	    ConnectivityManager connect = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    if(connect != null){
	    	NetworkInfo nf = connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo.State mobile=nf == null ? null : nf.getState();//获取手机网络连接状态，没有手机网络时为null
			
	    	NetworkInfo nw = connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo.State wifi=nw == null ? null : nw.getState();//获取wifi连接状态，没有wifi时为null
			
			if((mobile == NetworkInfo.State.CONNECTED)||(wifi ==NetworkInfo.State.CONNECTED))
			{
			netState = true;
			}
	    }
	    if(!netState)
	    	throw new ConnectException();
	}
    /**
     * Returns the response stream, or null on any failure. The caller owns the stream and closes
     * it, as loadImage does.
     */
    public static InputStream getImageIs(String path){
		InputStream is = null;
		try {
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url
					.openConnection();
			conn.setRequestMethod("GET"); // 一定要设置 GET 大写
			conn.setConnectTimeout(TIMEOUT);// 设置 连接超时 为5秒
			conn.setReadTimeout(TIMEOUT);
			is = conn.getInputStream();

		} catch (Exception e) {

		}
		return is;
	} 
}
