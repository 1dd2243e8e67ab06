package com.teldevia.renrendaipai.utils;

import com.growingio.android.sdk.collection.AbstractGrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's tracking events, each sent to GrowingIO with its labels as attributes.
 */
public class AnalyticsReporter {

    private static void track(String event, String... keysAndValues) {
        JSONObject attributes = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                attributes.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            return;
        }
        AbstractGrowingIO.getInstance().track(event, attributes);
    }

    public static void trackEvent(String event) {
        track(event);
    }

    public static void onOrderCreated(String orderNo) {
        track("OrderCreated", "orderNo", orderNo);
    }

    public static void reportAppRun(String userId) {
        track("AppRun", "userId", userId);
    }

    public static void reportBestMatch(String action) {
        track("BestMatch", "action", action);
    }

    public static void reportBidApplyTime(String source) {
        track("BidApplyTime", "source", source);
    }

    public static void reportFollowWechat(String source) {
        track("FollowWechat", "source", source);
    }

    public static void reportInviterPackage(String packageName) {
        track("InviterPackage", "packageName", packageName);
    }

    public static void reportJoinWeekFreeOrder(String channel) {
        track("JoinWeekFreeOrder", "channel", channel);
    }

    public static void reportLogin(String loginType) {
        track("Login", "loginType", loginType);
    }

    public static void reportOrderListSixnoBid(String action) {
        track("OrderListSixnoBid", "action", action);
    }

    public static void reportPackageForm(String demandLevel) {
        track("PackageForm", "demandLevel", demandLevel);
    }

    public static void reportPreviewPackage(String teamName) {
        track("PreviewPackage", "teamName", teamName);
    }

    public static void reportPullNewPop(String activityName) {
        track("PullNewPop", "activityName", activityName);
    }

    public static void reportPullNewPopClick(String activityName) {
        track("PullNewPopClick", "activityName", activityName);
    }

    public static void reportShareSeventh(String channel) {
        track("ShareSeventh", "channel", channel);
    }

    public static void reportShowOffWinningBill(String channel) {
        track("ShowOffWinningBill", "channel", channel);
    }

    public static void reportUserAddBid(String bidNumber) {
        track("UserAddBid", "bidNumber", bidNumber);
    }

    public static void reportUserLogin(String loginType) {
        track("UserLogin", "loginType", loginType);
    }

    public static void reportUserSubmitOrder(String orderNo) {
        track("UserSubmitOrder", "orderNo", orderNo);
    }

    public static void reportVipArrange(String action) {
        track("VipArrange", "action", action);
    }

    public static void reportWinningBillShare(String bidNumber) {
        track("WinningBillShare", "bidNumber", bidNumber);
    }

    public static void reportWrittenOff(String result) {
        track("WrittenOff", "result", result);
    }

    public static void trackOrder(String orderNo) {
        track("Order", "orderNo", orderNo);
    }

    public static void onLeavePage(String packageName, String agentName) {
        track("LeavePage", "packageName", packageName, "agentName", agentName);
    }

    public static void onSubmitOrder(String packageName, String agentName) {
        track("SubmitOrder", "packageName", packageName, "agentName", agentName);
    }

    public static void reportCloseSubmitOrderPage(String packageName, String agentName) {
        track("CloseSubmitOrderPage", "packageName", packageName, "agentName", agentName);
    }

    public static void reportDetailBidVoice(String source, String packageName) {
        track("DetailBidVoice", "source", source, "packageName", packageName);
    }

    public static void trackLabeledEvent(String event, String label) {
        track(event, "label", label);
    }

    public static void trackReturnGiftClick(String startDate, String type) {
        track("ReturnGiftClick", "startDate", startDate, "type", type);
    }

    public static void reportNewUserLogin() {
        track("NewUserLogin");
    }

    public static void reportPullTheNew() {
        track("PullTheNew");
    }

    public static void reportShowForFree() {
        track("ShowForFree");
    }
}
