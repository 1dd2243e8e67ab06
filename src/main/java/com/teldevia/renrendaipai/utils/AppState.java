package com.teldevia.renrendaipai.utils;

/**
 * The session and screen state that every screen reads and writes. Text fields start empty so that
 * they can go straight into request parameters.
 */
public class AppState {
    // user and session
    public static String token = "";
    public static String userId = "";
    public static String phoneNumber = "";
    public static String phone = "";
    public static String userName = "";
    public static String nickname = "";
    public static String nickName = "";
    public static String realName = "";
    public static String userType = "";
    public static String platformType = "";
    public static String loginIdCardNo = "";
    public static String headUrl = "";
    public static String userAvatar = "";
    public static String userRealName = "";
    public static String userAccount = "";
    public static String userInfo = "";
    public static String userLevel = "";
    public static String userTag = "";
    public static String unionId = "";
    public static String inviteCode = "";
    public static String idCardNo = "";
    public static String sessionId = "";
    public static String loginToken = "";
    public static String attribution = "";
    public static String accountType = "";
    public static String authState = "";
    public static String savedAccount = "";
    public static String lastLoginAccount = "";
    public static String lastLoginTime = "";
    public static String lastSyncTime = "";
    public static String isFirstLogin = "";
    public static int userRole;
    // login flags
    public static int loginCount;
    public static int loginMode;
    public static int loginSource;
    public static int logoutState;
    public static int signOutFlag;
    public static int loginState;
    public static String loginType = "";
    public static String loginPlatform = "";
    public static String loginPhone = "";
    // device and app
    public static String deviceId = "";
    public static String deviceBrand = "";
    public static String deviceModel = "";
    public static String deviceCarrier = "";
    public static String networkType = "";
    public static String osVersion = "";
    public static String osType = "android";
    public static String deviceOsType = "android";
    public static String deviceOsVersion = "";
    public static String systemVersion = "";
    public static String screenSize = "";
    public static String appChannelName = "";
    public static String appSource = "";
    public static String appVersion = "";
    public static String appVersionCode = "";
    public static String appVersionName = "";
    public static String channelId = "";
    public static String registrationId = "";
    public static String shareAppKey = "";
    public static String wechatAppId = "";
    public static String wechatPaySign = "Sign=WXPay";
    // location
    public static String latitude = "";
    public static String longitude = "";
    public static String loginHeadUrl = "";
    public static String provinceName = "";
    public static String address = "";
    public static String loginNickName = "";
    public static boolean isLocationGranted;
    // flow and screens
    public static int mainTab;
    public static int bidStatus;
    public static int currentPage;
    public static int mainTabIndex;
    public static int mainSubTabIndex;
    public static int addBankCardFrom;
    public static int productSubTab = 1;
    public static int soundSwitch = 1;
    public static int packageSubTab = 1;
    public static int retryCount;
    public static String tabIndex = "";
    public static String unreadCount = "";
    public static String shareCount = "0";
    public static String selectedBidNumber = "";
    public static String payType = "";
    public static String paymentMode = "";
    public static String orderCache = "";
}
