/*
 * Handles push broadcasts by their action. A new registration id is uploaded, and a custom message
 * is turned into a notification. Opening a notification starts a page. For that,
 * `processCustomMessage` reads `message_id` from the extras JSON, and `setActivity` maps it to a
 * target page when the app already has activities. Otherwise the splash page is used, and the
 * chosen page is started with every extra attached. The three fields carry state between these
 * steps: `onReceive` stores `context`, `processCustomMessage` stores `message_id`, and
 * `setActivity` fills `intent`, which `processCustomMessage` then starts. Exceptions inside
 * `onReceive` are swallowed.
 */
package com.teldevia.renrendaipai.myreceiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.teldevia.renrendaipai.activity.CompensationMoney_Install;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.MessageActivity;
import com.teldevia.renrendaipai.activity.MyBankActivity;
import com.teldevia.renrendaipai.activity.MyBindActivity;
import com.teldevia.renrendaipai.activity.MyOrderActivity;
import com.teldevia.renrendaipai.activity.OrderTransactionRecord;
import com.teldevia.renrendaipai.activity.SplashActivity;
import com.teldevia.renrendaipai.activity.TeamPackageActivity;
import com.teldevia.renrendaipai.activity.car_add_server.MyCarOrderActivity;
import com.teldevia.renrendaipai.activity.coupon.MyCouponNewActivity;
import com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivity;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.activity.packagedetail.PackageDetailActivity;
import com.teldevia.renrendaipai.activity.select_bid.MyBidDetailActivity;
import com.teldevia.renrendaipai.activity.select_bid.SelectBidActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.notification.PushNotificationHelper;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DataUploader;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.meiqia.core.MQScheduleRule;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    private NotificationManager nm;
    /**
     * Set on each broadcast so that `setActivity`, which takes no context parameter, can build
     * intents; it must be set before `setActivity` runs.
     */
    private Context context;
    /**
     * The page to open, filled either by `setActivity` or by the splash fallback in
     * `processCustomMessage`.
     */
    private Intent intent;
    /**
     * Id read from the notification's extras JSON; `setActivity` branches on it.
     */
    private String message_id = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // Must come first, because `setActivity` builds its intents from this field.
        this.context = context;
        try {
            // If no notification service is available, nothing is handled, not even a registration
            // id.
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager == null) {
                return;
            }
            // May be null; any null access below throws and is caught by the empty catch at the
            // end.
            Bundle bundle = intent.getExtras();
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                DataUploader.uploadRegistrationId(regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                // Custom messages arrive without a displayed notification, so the helper builds
                // one with the manager fetched above.
                PushNotificationHelper.getInstance().showNotification(context, manager, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // `Bundle.getInt` returns 0 when the key is absent, so a missing id is logged as
                // 0.
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                // Tapping a shown notification leads here, to the page routing.
                processCustomMessage(context, bundle);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    // 拼接所有的 intent extra 数据为字符串
    private static String printBundle(Bundle bundle) {
        // Builds one line per key. Notification-id and connection keys are read with typed
        // getters. The extra JSON is expanded into one line per inner key; for example, an extra
        // of {"a":"1"} gives "value: [a - 1]". An empty extra is skipped with a log, and
        // unparsable JSON is logged and dropped. Every other key uses the untyped `bundle.get`.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    // 点击通知后按 message_id 打开对应页面
    private void processCustomMessage(Context context, Bundle bundle) {
        String extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // With no extras JSON, `message_id` is not touched and the routing below uses whatever
        // value the field holds.
        if (!TextUtils.isEmpty(extraJson)) {
            try {
                JSONObject extraJsonObject = new JSONObject(extraJson);
                if (extraJsonObject.length() > 0) {
                    // `getString` throws when the key is absent. The catch below swallows that and
                    // leaves `message_id` unchanged.
                    message_id = extraJsonObject.getString("message_id");
                }
            } catch (Exception e) {
            }
        }
        try {
            // Routes to a specific page only when the app already has activities open; with none,
            // the splash page opens instead of a deep page.
            if (DSLApplication.getInstance().getActivities().size() > 0) {
                setActivity(extraJson);

            } else {
                intent = new Intent(context, SplashActivity.class);
            }
        } catch (NoClassDefFoundError e) {
            intent = new Intent(context, SplashActivity.class);
        }
        // Passes every push extra on to the chosen page; FLAG_ACTIVITY_CLEAR_TOP reuses an
        // existing instance and closes the pages above it. A receiver is no activity, so the page
        // starts in a task: FLAG_ACTIVITY_NEW_TASK.
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public void setActivity(String extraJson) {
        // A parse failure leaves this null. Any branch that reads it then throws, and the final
        // catch sends the user to the splash page.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(extraJson);
        } catch (Exception e) {
        }
        try {
            // Every path, including the catch, assigns `intent`, so the caller can always attach
            // extras and start it.
            if ("0".equals(message_id)) {
                intent = new Intent(context, MainActivity.class);

            } else if ("1".equals(message_id)) {
                intent = new Intent(context, MessageActivity.class);

            } else if ("2".equals(message_id)) {
                // The title is optional: if it is missing, the extra is null. The url is required,
                // and a missing url falls back to the splash page.
                String title = null;
                try {
                    title = jsonObject.getString("title");
                } catch (Exception e) {

                }
                String url = jsonObject.getString("url");
                intent = new Intent(context, AoTuWebviewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);

            } else if ("3".equals(message_id)) {
                intent = new Intent(context, MyBindActivity.class);

            } else if ("4".equals(message_id) || "9".equals(message_id)) {
                // Ids "4" and "9" share this branch, and the page depends on `platformType`: "3"
                // opens the order list, any other value the needs list.
                if (("3").equals(AppState.platformType)) {
                    intent = new Intent(context, MyOrderActivity.class);
                } else {
                    intent = new Intent(context, MyNeedNewActivity.class);
                }

            } else if ("5".equals(message_id)) {
                intent = new Intent(context, MyCouponNewActivity.class);

            } else if ("6".equals(message_id)) {
                intent = new Intent(context, MyBankActivity.class);

            } else if ("7".equals(message_id)) {
                intent = new Intent(context, OrderTransactionRecord.class);

            } else if ("8".equals(message_id)) {
                intent = new Intent(context, MyCarOrderActivity.class);

            } else if ("9".equals(message_id)) {
                intent = new Intent(context, MyOrderActivity.class);

            } else if ("10".equals(message_id)) {
                intent = new Intent(context, MyBidDetailActivity.class);
                // Pages that take extras need them in the JSON. For example, id "10" with
                // {"bidNumber":"B1"} opens the bid detail with bidNumber B1, while a missing
                // bidNumber throws and routes to the splash page.
                intent.putExtra("bidNumber", jsonObject.getString("bidNumber"));

            } else if ("11".equals(message_id)) {
                intent = new Intent(context, MainActivity.class);

            } else if ("12".equals(message_id)) {
                intent = new Intent(context, SelectBidActivity.class);

            } else if ("13".equals(message_id)) {
                intent = new Intent(context, TeamPackageActivity.class);
                intent.putExtra("agentId", jsonObject.getString("agentId"));

            } else if ("14".equals(message_id)) {
                intent = new Intent(context, TeamOrderConfirmationNewActivity.class);
                intent.putExtra("agentId", jsonObject.getString("agentId"));
                intent.putExtra("packageId", jsonObject.getString("packageId"));
                intent.putExtra("orderAmount", jsonObject.getString("orderAmount"));
                // All four values are required; if any one is missing, the splash page opens
                // instead.
                intent.putExtra("type", jsonObject.getString("type"));

            } else if ("15".equals(message_id)) {
                intent = new Intent(context, CompensationMoney_Install.class);

            } else if ("16".equals(message_id)) {
                // The intent comes from the chat SDK's builder rather than from an activity class;
                // a missing `meiqiaId` throws and falls back to the splash page.
                intent = new MQIntentBuilder(context)
                        .setScheduledAgent(jsonObject.getString("meiqiaId"))
                        .setScheduleRule(MQScheduleRule.REDIRECT_NONE)
                        .build();

            } else if ("17".equals(message_id)) {
                intent = new Intent(context, MainActivity.class);
                // Opens the main page and sets mainTab to 4 for it to read.
                AppState.mainTab = 4;

            } else if ("18".equals(message_id)) {
                intent = new Intent(context, PackageDetailActivity.class);
                intent.putExtra("packageId", jsonObject.getString("packageId"));

            } else {
                // Any id not listed above, including an empty one, opens the splash page.
                intent = new Intent(context, SplashActivity.class);
            }
        } catch (Exception e) {
            intent = new Intent(context, SplashActivity.class);
        }
    }
}
