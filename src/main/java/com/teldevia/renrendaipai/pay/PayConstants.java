/*
 * Holds only static constants for the payment flow: integer mode numbers, the secure payment
 * server address and component package, four-digit result codes kept as strings, merchant status
 * words and an asynchronous notification address. It has no state or behaviour.
 */
package com.teldevia.renrendaipai.pay;

/**
 * PayConstants
 */
public final class PayConstants {
    // 支付方式
    public static final int MODE_DEFAULT = 0;
    /**
     * Modes are distinct ints starting at zero, so they can serve as switch labels.
     */
    public static final int MODE_TEST    = 1;
    public static final int MODE_SIGN    = 2;


    /********************************安全支付服务器*****************************************************/

    // 安全支付服务器地址
    public static final String SERVICE_URL = "http://zenbevio.com.cn/secure_server/x.htm";

    /**
     * Package name and installer file name of the separate secure payment component, kept as plain
     * strings.
     */
    public static final String SECURE_PACKAGE = "com.zenbevio.secure";

    public static final String APK_NAME = "SecurePay.apk";

    /********************************支付结果码*****************************************************/

    // 成功
    public static final String RET_CODE_OK = "0000";

    // 查询无结果
    public static final String RET_CODE_2008 = "2008";

    /********************************商户支付结果状态*****************************************************/

    /** 支付成功 */
    public static final String STATUS_SUCCESS 		= "SUCCESS";

    /** 正在处理中，支付结果未知 */
    public static final String STATUS_PROCESSING 	= "PROCESSING";

    /** 支付失败  */
    public static final String STATUS_FAILURE 		= "FAILURE";

    /** 退款状态 */
    public static final String STATUS_REFUND 		= "REFUND";

    /********************************异步通知*****************************************************/

    public static final String NOTIFY_URL = "http://test.zenbevio.com.cn:80/apidemo/API_DEMO/notifyUrl.htm";
}
