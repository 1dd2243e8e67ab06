/*
 * Holds the literal key names for payment request parameters, such as transaction code, charset,
 * partner, device identifiers, signature type and value, data and action, plus a separator string.
 * The class is package-private, so only this payment package can use it.
 */
package com.teldevia.renrendaipai.pay;

/**
 * 请求参数中的Key
 */
class PayParamKeys {

	public static final String KEY_TRANSCODE   = "transcode";
	public static final String KEY_CHARSET     = "charset";
	
	public static final String KEY_PARTNER     = "partner";
	
	public static final String KEY_URL         = "URL";
	public static final String KEY_UPDATE      = "update";
	
	public static final String KEY_VERSION     = "version";
	public static final String KEY_USER_AGENT  = "user_agent";
	public static final String KEY_PLATFORM    = "platform";
	public static final String KEY_DEVICE      = "device";
	public static final String KEY_SID         = "sid";
	public static final String KEY_IMEI        = "imei";
	public static final String KEY_IMSI        = "imsi";
	public static final String KEY_SIGN_TYPE   = "sign_type";
	public static final String KEY_SIGN        = "sign";
	public static final String KEY_KEY         = "key";
	public static final String KEY_DATA        = "data";
	public static final String KEY_ACTION      = "action";
	
	/**
	 * A single ampersand string kept alongside the keys for joining parameters.
	 */
	public static final String PARAM_SEPARATOR = "&";
}
