/*
 * Sends form-encoded HTTP POSTs and returns each response body as text, plus helpers that read
 * streams, look up a public IP and probe whether a URL answers. One group of methods sends
 * requestUrl a fixed remote domain and path as form fields, with an optional JSON requestBody and
 * AppState.token, through the shared static client, so cookies picked up by one call go out with
 * later ones. A second group builds a new client for each call, adds AppState.sessionId as a
 * Cookie header, sets 20-second timeouts and shuts the client down in finally. Network, parse and
 * JSON errors are swallowed and show up as a null return.
 */
package com.teldevia.renrendaipai.net;

import com.teldevia.renrendaipai.model.AliCaptchaReqVo;
import com.teldevia.renrendaipai.utils.AppState;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

import util.log.debug.DebugLog;

public class BidCardApi {
	/**
	 * Shared by fetchNextCaptcha, sendSms, login, loginWithCaptcha, requestAuthorizeToken and
	 * queryLatestBidCard; its default cookie store keeps session cookies between them. Each caller
	 * reads the body to the end with readTextStream, which closes the stream and frees the
	 * connection for the next request.
	 */
	static DefaultHttpClient httpClient = new DefaultHttpClient();
	private static CookieStore cookieStore = null;
    /**
     * Returns the string under the "data" key of the JSON response, or null when the request
     * fails, the body is not a JSON object or it has no "data" key; for a body {"data":"x1"} it
     * returns "x1".
     */
    public static String fetchNextCaptcha(String requestUrl,String sid) {
    	String retval = null;
    	
    	HttpPost httpPost=new HttpPost(requestUrl);
    	List<NameValuePair> parameters = new ArrayList<NameValuePair>();  
    	// The remote domain and path travel as ordinary form fields; the request itself goes only
    	// to requestUrl.
    	parameters.add(new BasicNameValuePair("domain", "https://bidcard.alltobid.com"));  
    	parameters.add(new BasicNameValuePair("url", "cnbauth/verification/NextCaptcha"));     	
    	parameters.add(new BasicNameValuePair("sid", sid)); 
    	// Sends the app-wide AppState.token. The per-call-client methods put a caller-supplied
    	// value in the field of the same name instead.
    	parameters.add(new BasicNameValuePair("token", AppState.token)); 
    	
    	try {
			UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
			httpPost.setEntity(uefe);
			HttpResponse response = httpClient.execute(httpPost);
			InputStream in  = response.getEntity().getContent();
			String jsonString = readTextStream(in);
			// getString throws JSONException when "data" is missing; the catch below turns that
			// into the null return.
			String imgUrl = (new JSONObject(jsonString)).getString("data");
			DebugLog.print(imgUrl);
			return imgUrl;
		} catch (IOException | JSONException e) {
		}    	
        return retval;
    }
    
    /**
     * Packs sid, captchaCode and mobile into a JSON requestBody and returns the raw response text.
     * The key is "Sid" here but "sid" in loginWithCaptcha. Any exception, including a failed
     * request, gives null.
     */
    public static String sendSms(String requestUrl,String sid,String captchaCode,String mobile) {
    	String retval = null;
    	
    	HttpPost httpPost=new HttpPost(requestUrl);
    	List<NameValuePair> parameters = new ArrayList<NameValuePair>();
    	JSONObject jobject = new JSONObject();
    	try {
			// With org.json, putting a null value removes the key, so a null argument leaves that
			// field out of requestBody instead of sending null.
			jobject.put("Sid", sid);			
	    	jobject.put("captchaCode", captchaCode);
	    	jobject.put("mobile", mobile);
	    	
	    	parameters.add(new BasicNameValuePair("domain", "https://bidcard.alltobid.com"));  
	    	parameters.add(new BasicNameValuePair("url", "cnbauth/verification/sendsms")); 
	    	parameters.add(new BasicNameValuePair("requestBody", jobject.toString())); 
	    	parameters.add(new BasicNameValuePair("token", AppState.token));     	
	    	
			UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
			httpPost.setEntity(uefe);
			HttpResponse response = httpClient.execute(httpPost);
			InputStream in  = response.getEntity().getContent();
			String jsonString = readTextStream(in);
			DebugLog.print(jsonString);
			in.close();
			return jsonString;
		} catch (Exception e) {
		}
        return retval;
    }
    
    /**
     * Sends no requestBody, only the domain, the login path and the three *TargetElement names as
     * literal strings, and returns the raw response text or null on any exception.
     */
    public static String login(String requestUrl) {
    	String retval = null;
    	
    	HttpPost httpPost=new HttpPost(requestUrl);
    	List<NameValuePair> parameters = new ArrayList<NameValuePair>();
    	try {	    	
	    	parameters.add(new BasicNameValuePair("domain", "https://bidcard.alltobid.com"));
	    	parameters.add(new BasicNameValuePair("formTargetElement", "form"));
	    	parameters.add(new BasicNameValuePair("sidTargetElement", "Sid"));
	    	parameters.add(new BasicNameValuePair("tokenTargetElement", "__RequestVerificationToken"));
	    	parameters.add(new BasicNameValuePair("url", "cnbauth/Account/Login")); 
	    	parameters.add(new BasicNameValuePair("token", AppState.token));     	
	    	
			UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
			httpPost.setEntity(uefe);
			HttpResponse response = httpClient.execute(httpPost);
			InputStream in  = response.getEntity().getContent();
			String jsonString = readTextStream(in);
			DebugLog.print(jsonString);			
			in.close();
			return jsonString;
		} catch (Exception e) {
		}
        return retval;
    }
    
	/* 从 ip138 获取公网IP，失败时返回默认地址；非 200 响应返回空串 */

   public static String getPublicIp() {
       HttpURLConnection urlConnection = null;
       InputStream stream = null;
       try {
           // Plain HTTP with default connection settings, so no timeout is set and a stalled
           // server can block this call.
           URL url = new URL("http://1212.ip138.com/ic.asp");
           urlConnection = (HttpURLConnection) url.openConnection();

           if (urlConnection.getResponseCode() == 200) {
               stream = urlConnection.getInputStream();
               // Decodes the page as UTF-8 whatever charset the server declares.
               BufferedReader reader = new BufferedReader(new InputStreamReader(
                       stream, "utf-8"));
               StringBuilder builder = new StringBuilder();
               String str = null;
               while ((str = reader.readLine()) != null) {
                   // The "\n" keeps the last token of one line from running into the first token
                   // of the next, so two split numbers cannot join into a false address.
                   builder.append(str + "\n");
               }
               String ip = builder.toString();
               
               String pat = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))";
               Pattern pt = Pattern.compile(pat);
               Matcher mt = pt.matcher(ip);
               if (mt.find()) {
                   // find() is not anchored, so the first matching dotted quad anywhere in the
                   // page is returned.
                   return mt.group();
               }

           	// Reached when a 200 page holds no dotted quad.
           	return "203.0.113.54";

           }
           return "";
       } catch (MalformedURLException e) {
       } catch (IOException e) {
       } finally {
           try {
               if (stream != null) {
                   stream.close();
               }
               // The finally block runs even after a return above; if close() throws, the return
               // in the catch replaces any address already found with the fallback.
               urlConnection.disconnect();
           } catch (IOException e) {
               return "203.0.113.54";
           }
       }
       // Reached after a MalformedURLException or IOException, whose catch blocks are empty.
       return "203.0.113.54";
   }

	/**
	 * Uses a new client for each call, so nothing from the shared client's cookie store goes
	 * along. The session travels only through the Cookie header set from AppState.sessionId, which
	 * is sent exactly as stored and must hold the full cookie text.
	 */
	public static String
			postSmsCode(
					String url,
					String captchaCode,
					String __RequestVerificationToken,
					String phone,
					String type) {
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost=new HttpPost(url);
		httpPost.addHeader("Cookie", AppState.sessionId);
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();  
		parameters.add(new BasicNameValuePair("captchaCode", captchaCode));  
		// The "token" field carries the caller's verification token here, not AppState.token.
		parameters.add(new BasicNameValuePair("token", __RequestVerificationToken));     	
		parameters.add(new BasicNameValuePair("phone", phone)); 
		parameters.add(new BasicNameValuePair("type", type)); 
		try {
			UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
			// Both timeouts are in milliseconds: 20000 means 20 s to connect and 20 s of silence
			// allowed between reads.
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,20000);
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,20000);
			httpPost.setEntity(uefe);
			HttpResponse response = httpClient.execute(httpPost);
			InputStream in  = response.getEntity().getContent();
			// The return value is read in full before the finally block shuts the client down, so
			// closing the connections cannot cut the body short.
			return readTextStream(in);
		} catch (IOException e) {
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return null;
	}
	
    /**
     * Drops everything before the first "{" and turns CRLF into LF; for "ok\r\n{\"a\":1}\r\n" it
     * returns "{\"a\":1}\n". Anything after the JSON is kept. The input must contain "{",
     * otherwise indexOf gives -1 and substring throws StringIndexOutOfBoundsException; null input
     * throws NullPointerException.
     */
    public static String extractJson(String retHtml) {    	
    	//"<script>alert('Hello!');</script>" > "{... ...}" 
    	int startIndex = retHtml.indexOf("{");
    	String jsonStr = retHtml.substring(startIndex);
    	jsonStr = jsonStr.replace("\r\n", "\n");
    	return jsonStr;
	}
    
    //分页查询
    public static String queryPage(String url,String page,String rows,String token) {
    	HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost=new HttpPost(url);
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();  
		parameters.add(new BasicNameValuePair("page", page));  
		parameters.add(new BasicNameValuePair("rows", rows));
		parameters.add(new BasicNameValuePair("token", token)); 
		try {
			UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
			httpPost.setEntity(uefe);
			HttpResponse response = httpClient.execute(httpPost);
			InputStream in  = response.getEntity().getContent();
			return readTextStream(in);
		} catch (IOException e) {
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return null;
	}
    
    //提交需要回收的列表
    public static String submitOrderRecollection(String url,String orderId,String recollections,String token) {
    	HttpClient httpClient = new DefaultHttpClient();
    	HttpPost httpPost=new HttpPost(url);
    	List<NameValuePair> parameters = new ArrayList<NameValuePair>();  
    	parameters.add(new BasicNameValuePair("orderId", orderId));  
    	parameters.add(new BasicNameValuePair("recollections", recollections));  
    	parameters.add(new BasicNameValuePair("token", token));     	
    	try {
    		UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
    		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,20000);
    		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,20000);
    		httpPost.setEntity(uefe);
    		HttpResponse response = httpClient.execute(httpPost);
    		InputStream in  = response.getEntity().getContent();
    		return readTextStream(in);
    	} catch (IOException e) {
    	} finally {
    		httpClient.getConnectionManager().shutdown();
    	}
    	return null;
    }
    
    /**
     * Builds the login form as JSON (sid, CertId, CaptchaCode, Mobile, SmsCode, the verification
     * token, button and a fixed ReturnUrl) and sends it through the shared client, so cookies from
     * earlier shared-client calls go with it. It also sends an errorTargetElement name that login
     * does not. Returns the raw response text, or null on any exception.
     */
    public static String
	loginWithCaptcha(
			String requestUrl,
			String sid,
			String captchaCode,
			String mobile,
			String certId,
			String smsCode,
			String requestVerificationToken) {
    	String retval = null;
    	
    	HttpPost httpPost=new HttpPost(requestUrl);
    	List<NameValuePair> parameters = new ArrayList<NameValuePair>();
    	JSONObject jobject = new JSONObject();
    	try {
			jobject.put("sid", sid);
			jobject.put("CertId", certId);
	    	jobject.put("CaptchaCode", captchaCode);
	    	jobject.put("Mobile", mobile);
	    	jobject.put("SmsCode", smsCode);
	    	jobject.put("__RequestVerificationToken", requestVerificationToken);
	    	jobject.put("button", "login");
	    	// ReturnUrl is a fixed path whose query is already percent-encoded; form encoding of
	    	// requestBody encodes it once more, so after one decode the receiver sees it
	    	// unchanged.
	    	jobject.put("ReturnUrl", "/cnbauth/connect/authorize/callback?client_id=js&redirect_uri=https%3A%2F%2Fwxcx.alltobid.com%2Fgpwxquery%2Fquerycb.html&response_type=id_token%20token&scope=openid%20profile%20cardquery.full_access&state=8b83ce8c07cd44fdb1f9d46a16b42fca&nonce=7d5d8d3f38704f85a76f1779b3810b2e");
	    	parameters.add(new BasicNameValuePair("domain", "https://bidcard.alltobid.com"));
	    	parameters.add(new BasicNameValuePair("formTargetElement", "form"));
	    	parameters.add(new BasicNameValuePair("sidTargetElement", "Sid"));
	    	parameters.add(new BasicNameValuePair("tokenTargetElement", "__RequestVerificationToken"));
	    	parameters.add(new BasicNameValuePair("errorTargetElement", "field-validation-error"));
	    	parameters.add(new BasicNameValuePair("url", "cnbauth/Account/Login")); 	    	
	    	parameters.add(new BasicNameValuePair("requestBody", jobject.toString()));
	    	parameters.add(new BasicNameValuePair("token", AppState.token)); 
	    	
			UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
			httpPost.setEntity(uefe);
			
			HttpResponse response = httpClient.execute(httpPost);
			InputStream in  = response.getEntity().getContent();
			String jsonString = readTextStream(in);
			DebugLog.print(jsonString);
			in.close();
			return jsonString;
		} catch (Exception e) {
		}
        return retval;
    }
	
    /**
     * Sends the domain plus a fixed authorize-callback path with its query already
     * percent-encoded. This path starts with "/", unlike the other relay paths. No requestBody is
     * sent. Returns the raw response text, or null on any exception.
     */
    public static String
	requestAuthorizeToken(
			String requestUrl) {
    	String retval = null;
    	
    	HttpPost httpPost=new HttpPost(requestUrl);
    	List<NameValuePair> parameters = new ArrayList<NameValuePair>();
    	try {	    	
	    	parameters.add(new BasicNameValuePair("domain", "https://bidcard.alltobid.com"));
	    	parameters.add(new BasicNameValuePair("url", "/cnbauth/connect/authorize/callback?client_id=js&redirect_uri=https%3A%2F%2Fwxcx.alltobid.com%2Fgpwxquery%2Fquerycb.html&response_type=token&scope=cardquery.full_access&state=e859850d220049a39ef7cfb68369ad71")); 
	    	parameters.add(new BasicNameValuePair("token", AppState.token)); 
	    	
			UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
			httpPost.setEntity(uefe);
			HttpResponse response = httpClient.execute(httpPost);
			InputStream in  = response.getEntity().getContent();
			String jsonString = readTextStream(in);
			DebugLog.print(jsonString);			
			in.close();
			return jsonString;
		} catch (Exception e) {
		}
        return retval;
    }
	
	// 响应头中含 X-ErrNo 时视为不可用
	public static boolean
	isUrlAvailable (String urlstr) {
		URL url;
		URLConnection huc;

		try {
			url = new URL(urlstr);
			huc = url.openConnection();
			huc.setConnectTimeout(5000);
			huc.setReadTimeout(10000);
			// getHeaderFields() is what actually opens the connection and sends the request;
			// openConnection alone does not.
			return !huc.getHeaderFields().containsKey("X-ErrNo");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}    
	
	/**
	 * Same request as postSmsCode plus four fields taken from aliCaptchaReqVo. Those are read
	 * outside the try, so a null aliCaptchaReqVo throws NullPointerException to the caller instead
	 * of returning null.
	 */
	public static String
	postSmsWithAliCaptcha(
			String url,
			String captchaCode,
			String __RequestVerificationToken,
			String phone,
			String type,
			AliCaptchaReqVo aliCaptchaReqVo) {
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost=new HttpPost(url);
		httpPost.addHeader("Cookie", AppState.sessionId);
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();  
		parameters.add(new BasicNameValuePair("captchaCode", captchaCode));  
		parameters.add(new BasicNameValuePair("token", __RequestVerificationToken));     	
		parameters.add(new BasicNameValuePair("phone", phone)); 
		parameters.add(new BasicNameValuePair("type", type));
		parameters.add(new BasicNameValuePair("sessionId", aliCaptchaReqVo.getSessionId()));
		parameters.add(new BasicNameValuePair("sig", aliCaptchaReqVo.getSig()));
		parameters.add(new BasicNameValuePair("aliToken", aliCaptchaReqVo.getAliToken()));
		parameters.add(new BasicNameValuePair("scene", aliCaptchaReqVo.getScene()));
		
		try {
			UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,20000);
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,20000);
			httpPost.setEntity(uefe);
			HttpResponse response = httpClient.execute(httpPost);
			InputStream in  = response.getEntity().getContent();
			return readTextStream(in);
		} catch (IOException e) {
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return null;
	}
	
	/**
	 * Builds exactly the same request as postSmsCode: same fields, Cookie header, timeouts and
	 * shutdown.
	 */
	public static String
		postSmsVerification(
				String url,
				String captchaCode,
				String __RequestVerificationToken,
				String phone,
				String type) {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost=new HttpPost(url);
			httpPost.addHeader("Cookie", AppState.sessionId);
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();  
			parameters.add(new BasicNameValuePair("captchaCode", captchaCode));  
			parameters.add(new BasicNameValuePair("token", __RequestVerificationToken));     	
			parameters.add(new BasicNameValuePair("phone", phone)); 
			parameters.add(new BasicNameValuePair("type", type)); 
			try {
				UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
				httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,20000);
				httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,20000);
				httpPost.setEntity(uefe);
				HttpResponse response = httpClient.execute(httpPost);
				InputStream in  = response.getEntity().getContent();
				return readTextStream(in);
			} catch (IOException e) {
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			return null;
		}
	
	/**
	 * Leaves the stream open for the caller to close, and returns null instead of throwing when a
	 * read fails.
	 */
	public static String
	readStreamToString(InputStream in) {  
        // Convert the body to string.  
        final int bufferSize = 1024;  
        final byte[] buffer = new byte[bufferSize];  
          
        // 先收集全部字节再按 UTF-8 解码，避免多字节字符被缓冲区边界切断
        final ByteArrayOutputStream out = new ByteArrayOutputStream();  
        int rsz = 0;  
        try {  
        	while((rsz = in.read(buffer)) != -1) {
        		out.write(buffer, 0, rsz);  
        	}
        	// Bytes are decoded only once the stream hits end-of-stream, so a multibyte UTF-8
        	// character split across two 1024-byte reads still decodes correctly.
        	return new String(out.toByteArray(), "UTF-8");  
        } catch (IOException e) {  
            return null;  
        }  
	}
	
	/**
	 * The InputStreamReader keeps the state of partly read UTF-8 characters between reads, so
	 * chunking into 1024 chars does not split characters. Closing the reader also closes the
	 * underlying stream, and an IOException goes to the caller.
	 */
	public static String
	readTextStream(InputStream in)throws IOException{
		final int bufferSize = 1024;  
        final char[] buffer = new char[bufferSize];  
        InputStreamReader reader= new InputStreamReader(in, "UTF-8");
        StringBuffer strBuffer=new StringBuffer();  
        int rsz = 0;  
        while((rsz = reader.read(buffer)) != -1){             
            strBuffer.append(new String(buffer, 0, rsz));  
        }
        reader.close();
        return strBuffer.toString();  
	}
	
	/**
	 * Sends CertId and mobile as a JSON requestBody to the latest-bid-card API path and returns
	 * the raw response text, or null on any exception.
	 */
	public static String
	queryLatestBidCard(String url,String mobile,String certID) {
    	String retval = null;
    	
		HttpPost httpPost=new HttpPost(url);
    	List<NameValuePair> parameters = new ArrayList<NameValuePair>();
    	JSONObject jobject = new JSONObject();
    	try {			
    		jobject.put("CertId", certID);
	    	jobject.put("mobile", mobile);
	    	
	    	parameters.add(new BasicNameValuePair("domain", "https://bidcard.alltobid.com"));
	    	parameters.add(new BasicNameValuePair("url", "CNB.Api/api/client/latestbidcard")); 
	    	parameters.add(new BasicNameValuePair("requestBody", jobject.toString()));
	    	parameters.add(new BasicNameValuePair("token", AppState.token));      	
	    	
			UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, HTTP.UTF_8);
			httpPost.setEntity(uefe);
			HttpResponse response = httpClient.execute(httpPost);
			InputStream in  = response.getEntity().getContent();
			String jsonString = readTextStream(in);
			DebugLog.print(jsonString);
			in.close();
			return jsonString;
		} catch (Exception e) {
		}
        return retval;
    }
}
