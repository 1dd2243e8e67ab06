/*
 * Sends SOAP calls and hands back each reply as a string. The public entry points turn a method
 * name and a map of string parameters into a request through buildRequest. callSoap then wraps
 * that request in an envelope carrying the header from buildHeaders and posts it to the given URL.
 * All members are static and no mutable state is shared; a failed call is logged and yields null
 * instead of throwing.
 */
package com.teldevia.renrendaipai.soap;

import com.teldevia.renrendaipai.utils.AppConstants;
import util.log.LogUtil;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

import java.util.Map;

public class SoapClient {
	
	private static final String SERVER_URL = "http://www.service.example";
	
	/**
	 * Log tag passed to LogUtil for every message this class writes.
	 */
	private static String TAG = "a";
	
	/*
	 请求WebService
	  */
	private static String callSoap(SoapObject request, String url, String nameSpace, String menthodName) {
		//创建SoapSerializationEnvelope 对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
		envelope.dotNet = true;
		//设置需要包头额外处理的属性
		envelope.headerOut = buildHeaders(nameSpace);
		// The header array is set before the request is attached, so both travel in the same
		// envelope.
		envelope.setOutputSoapObject(request); //给 SoapSerializationEnvelope 添加请求
		HttpTransportSE androidHttpTransport = new HttpTransportSE(url,300000);
		LogUtil.info(TAG," androidHttpTransport  "+ androidHttpTransport);
		try {  //调用webservice
	        androidHttpTransport.call(nameSpace + menthodName,envelope);
	        // Any exception here, including a failed cast of the reply, falls into the catch
	        // below.
	        SoapPrimitive result = (SoapPrimitive)envelope.getResponse();
	        LogUtil.info(TAG," result.toString()  "+ result.toString());
	        return result.toString();
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.info(TAG," e.toString() "+ e.toString());
			// Every failure path ends here, so callers must treat null as no reply.
			return null;
		}
	}
	
	/*
	 * 请求时用来发送对webservice附加数据的处理
	 * 此方法添加带用户名及密码的身份验证头节点 BredPouSoapHeader
	 */
	private static Element[] buildHeaders(String nameSpace){
		// Builds one header element named BredPouSoapHeader in the given namespace and appends
		// userName, then password, as its children in that order.
		Element[] headers = {new Element().createElement(nameSpace,"BredPouSoapHeader")};
        Node userName = new Element().createElement(nameSpace,"userName");
        // 4：文本节点
        userName.addChild(4, "YOUR_SOAP_USER");
        // 2：元素节点
        headers[0].addChild(2,userName);
        Node password = new Element().createElement(nameSpace,"password");
        password.addChild(4, "YOUR_SOAP_PASSWORD");
        headers[0].addChild(2,password);
        return headers;
    }

	
	/**
	 * 建立通用请求体，并把 params 中的每个键值对作为参数加入
	 * @param nameSpace
	 * @param menthodName
	 * @param params
	 */
	private static SoapObject buildRequest(String nameSpace, String menthodName, Map<String, String> params) {
		SoapObject request = new SoapObject(nameSpace, menthodName);
		// A null map yields a request with no parameters rather than an error.
		if (params != null) {
            // Parameters are appended in the map's iteration order, so a HashMap gives them no
            // fixed order.
            for (Map.Entry<String, String> entry : params.entrySet()) {//获取 HashMap 中的所有键值对
            	PropertyInfo param = new PropertyInfo(); //设置参数名及参数值
            	param.setName(entry.getKey());
            	param.setValue(entry.getValue());
                request.addProperty(param);
            }
        }
		return request ;
	}
	 
	/*
	 * WebService方法实现
	 */
	public static String callWebService(String url, String nameSpace, String method,Map<String,String> params) {
		SoapObject request = buildRequest(nameSpace, method, params);
		 return  callSoap(request, url, nameSpace, method);
	}
	
	/**
	 * Runs exactly the same steps as callWebService.
	 */
	public static String callWebServiceSecondary(String url, String nameSpace, String method,Map<String,String> params) {
		SoapObject request = buildRequest(nameSpace, method, params);
		return  callSoap(request, url, nameSpace, method);
		
	}
	
	public static String callWithIdentifier(String menthodName, Map<String,String> params) {
		// params must be non-null and modifiable; the caller's own map is changed, and any
		// existing userIdentifier or isJson entry is overwritten.
		params.put("userIdentifier", AppConstants.cachedVersionName);
		params.put("isJson", "true");
		SoapObject request = buildRequest(SERVER_URL, menthodName, params);
		return callSoap(request, "https://http://www.baidu.com/", SERVER_URL, menthodName);
	}
	
	
}
