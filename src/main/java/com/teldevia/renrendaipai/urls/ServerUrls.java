/*
 * Holds five constant server base addresses, and mainUrl and mobileUrl share one value.
 */
package com.teldevia.renrendaipai.urls;

public class ServerUrls {
    /*项目访问域名*/
    public static final String mainUrl = "https://m.shop.example/";
    public static final String testUrl = "https://test-wap.shop.example/";
    public static final String frpUrl = "http://frp.shop.example/";
    /**
     * This is the only address with a port and path and no trailing slash.
     */
    public static final String localUrl = "http://192.168.1.55:8089/ROOT";
    public static final String mobileUrl = "https://m.shop.example/";
}
