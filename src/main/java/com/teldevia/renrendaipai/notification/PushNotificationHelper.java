/*
 * Turns JPush message bundles into Android notifications, and into the Intent that opens when a
 * push is tapped. Both paths read the JSON extra, take its message_id and map that code to a
 * screen; some codes also copy fields from the extra into Intent extras. showNotification builds a
 * PendingIntent for the mapped screen and posts it. handlePushOpen sets messageId, calls
 * buildIntent, which writes the shared intent field, and then starts that Intent. The helper is a
 * lazy singleton, so messageId and intent persist across calls.
 */
package com.teldevia.renrendaipai.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.CompensationMoney_Install;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.MessageActivity;
import com.teldevia.renrendaipai.activity.MyBankActivity;
import com.teldevia.renrendaipai.activity.MyBindActivity;
import com.teldevia.renrendaipai.activity.MyOrderActivity;
import com.teldevia.renrendaipai.activity.OrderTransactionRecord;
import com.teldevia.renrendaipai.activity.TeamPackageActivity;
import com.teldevia.renrendaipai.activity.car_add_server.MyCarOrderActivity;
import com.teldevia.renrendaipai.activity.coupon.MyCouponNewActivity;
import com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivity;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.activity.packagedetail.PackageDetailActivity;
import com.teldevia.renrendaipai.activity.select_bid.MyBidDetailActivity;
import com.teldevia.renrendaipai.activity.select_bid.SelectBidActivity;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.utils.AppState;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.meiqia.core.MQScheduleRule;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationHelper {


    public static final int TYPE_MAIN = 0;//主页
    public static final int TYPE_MESSAGE = 1;//消息中心
    public static final int TYPE_WEBVIEW = 2;//活动
    public static final int TYPE_BIND = 3;//绑定页面
    public static final int TYPE_NEED = 4;//需求单页面

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PushNotificationHelper instance;

    /**
     * Written by showNotification and buildIntent, and read by handlePushOpen right after
     * buildIntent; each call replaces it.
     */
    private Intent intent = null;
    /**
     * Set by handlePushOpen and read by buildIntent, so buildIntent relies on handlePushOpen
     * having set it for the current push.
     */
    private String messageId = "";
    /**
     * Never changed in this class, so every notify uses ID 0 and a new push replaces the one
     * already shown.
     */
    private int notifyId = 0;

    private PushNotificationHelper() {
    }

    public static PushNotificationHelper getInstance() {

        if (instance == null) {
            synchronized (PushNotificationHelper.class) {
                if (instance == null) {
                    instance = new PushNotificationHelper();
                }
            }
        }

        return instance;
    }


    //处理点击
    public void handlePushOpen(Context context, Bundle bundle) {

        // If extra is missing, not JSON or has no message_id, messageId is empty and the tap
        // opens MainActivity.
        messageId = "";
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        if (!TextUtils.isEmpty(extra)) {
            //这里是处理点击的业务（比如跳转到指定页面）bundle中还包含了Extra
            try {
                JSONObject extraJson = new JSONObject(extra);
                // An empty object {} skips the lookup instead of throwing.
                if (extraJson.length() > 0) {
                    // getString converts numbers to text, so an extra of {"message_id": 4} gives
                    // "4" and routes the same as the string "4".
                    messageId = extraJson.getString("message_id");
                }
            } catch (Exception e) {
            }
        }
        // buildIntent reads the messageId set just above and always leaves intent non-null,
        // because every branch and its catch assign it.
        buildIntent(context, extra);
        // CLEAR_TOP closes any activities above an existing instance of the target in the task,
        // instead of stacking the target on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

    }

    //处理接收
    public void showNotification(Context context, NotificationManager manager, Bundle bundle) throws JSONException {
        String title = bundle.getString("cn.jpush.android.TITLE");
        String content = bundle.getString("cn.jpush.android.MESSAGE");
        String extra = bundle.getString("cn.jpush.android.EXTRA");

        // An empty MESSAGE falls back to ALERT, so the body can come from either key.
        if (TextUtils.isEmpty(content)) {
            content = bundle.getString("cn.jpush.android.ALERT");
        }

        // A missing title gets a fixed label, which a code 2 push can later replace with the title
        // from its extra.
        if (TextUtils.isEmpty(title)) {
            title = "示例应用";
        }

        String message_id = "";
        JSONObject jsonObject = null;

        // message_id stays empty when extra is absent, is not JSON or lacks the key. jsonObject is
        // non-null whenever message_id is set, and the branches that read jsonObject rely on this.
        if (!TextUtils.isEmpty(extra)) {
            try {
                jsonObject =
                        new JSONObject(extra);
                if (jsonObject.length() > 0) {
                    message_id = jsonObject.getString("message_id");
                }
            } catch (JSONException e) {
            }
        }

        // Keep this mapping the same as in buildIntent. They differ now: here 4 always opens
        // MyNeedNewActivity.
        if ("0".equals(message_id)) {
            intent = new Intent(context, MainActivity.class);
        } else if ("1".equals(message_id)) {
            intent = new Intent(context, MessageActivity.class);
        } else if ("2".equals(message_id)) {
            String pageTitle = "";
            // For code 2 the extra is parsed again. A missing title throws before assignment,
            // which leaves the notification title unchanged and pageTitle empty; a missing url
            // leaves url empty.
            try {
                JSONObject extraJson = new JSONObject(extra);
                if (extraJson.length() > 0) {
                    title = extraJson.getString("title");
                    pageTitle = title;
                }
            } catch (JSONException e) {
            }
            String url = "";
            try {
                JSONObject extraJson = new JSONObject(extra);
                if (extraJson.length() > 0) {
                    url = extraJson.getString("url");
                }
            } catch (JSONException e) {
            }
            intent = new Intent(context, AoTuWebviewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", pageTitle);
        } else if ("3".equals(message_id)) {
            intent = new Intent(context, MyBindActivity.class);
        } else if ("4".equals(message_id)) {
            intent = new Intent(context, MyNeedNewActivity.class);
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
            // Codes 10, 13, 14, 16 and 18 read required keys with getString. A missing key throws
            // JSONException out of this method, so no notification is posted.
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
            intent.putExtra("type", jsonObject.getString("type"));
        } else if ("15".equals(message_id)) {
            intent = new Intent(context, CompensationMoney_Install.class);
        } else if ("16".equals(message_id)) {

            // Code 16 hands the meiqiaId value to MQIntentBuilder as the scheduled agent and uses
            // the Intent it builds as the target.
            intent = new MQIntentBuilder(context)
                    .setScheduledAgent(jsonObject.getString("meiqiaId"))
                    .setScheduleRule(MQScheduleRule.REDIRECT_NONE)
                    .build();
        } else if ("17".equals(message_id)) {
            intent = new Intent(context, MainActivity.class);
            // AppState.mainTab is set here, when the notification is posted, not when the user
            // taps it.
            AppState.mainTab = 4;
        } else if ("18".equals(message_id)) {
            intent = new Intent(context, PackageDetailActivity.class);
            intent.putExtra("packageId", jsonObject.getString("packageId"));
        } else {
            // Unknown or empty codes open MainActivity.
            intent = new Intent(context, MainActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 for every push: FLAG_UPDATE_CURRENT replaces the extras of the existing
        // PendingIntent with this push's.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        VdsAgent.onPendingIntentGetActivityShortBefore(context, 0, intent, flags);
        // The VdsAgent calls before and after getActivity pass the same arguments, and the result,
        // to the GrowingIO SDK.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, flags);
        VdsAgent.onPendingIntentGetActivityShortAfter(context, 0, intent, flags, pi);

        Notification notification;
        // From Android 8.0 a channel is required, so the notification goes to CHANNEL_IMPORTANCE.
        // That channel must already exist through NotificationChannels.createChannels, or the
        // notification is not shown.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.O) {
            notification = new Notification.Builder(context, NotificationChannels.CHANNEL_IMPORTANCE)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .setContentIntent(pi)
                    .build();
        }else{
            // Before 8.0 the builder without a channel is used with the same settings;
            // setAutoCancel removes the notification once it is tapped.
            notification = new Notification.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .setContentIntent(pi)
                    .build();
        }
        manager.notify(notifyId, notification);
        VdsAgent.onNotify(manager, notifyId, notification);
    }

    /**
     * Maps messageId, not the extra, to the target screen and stores the result in intent; extra
     * is used only by the codes that copy fields. Any exception inside, such as a missing key or a
     * null jsonObject, falls back to MainActivity.
     */
    public void buildIntent(Context context, String extra) {

        JSONObject jsonObject = null;

        try {

            // An invalid or null extra leaves jsonObject null and prints the stack trace; codes
            // that then read jsonObject throw NullPointerException, which the catch below handles.
            jsonObject = new JSONObject(extra);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if ("0".equals(messageId)) {
                intent = new Intent(context, MainActivity.class);
                return;
            }

            if ("1".equals(messageId)) {
                intent = new Intent(context, MessageActivity.class);
                return;
            }

            if ("2".equals(messageId)) {
                // A missing title is ignored and leaves the title empty. A missing url throws to
                // the outer catch, so the tap opens MainActivity instead of the web page.
                String title = "";
                try {
                    title = jsonObject.getString("title");
                } catch (Exception e) {
                }
                String url = jsonObject.getString("url");
                intent = new Intent(context, AoTuWebviewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                return;
            }
            if ("3".equals(messageId)) {
                intent = new Intent(context, MyBindActivity.class);
                return;
            }

            // Codes 4 and 9 both land here: platformType "3" opens MyOrderActivity and any other
            // value opens MyNeedNewActivity. For example, code 9 with platformType "1" opens
            // MyNeedNewActivity.
            if ("4".equals(messageId) || "9".equals(messageId)) {
                if ("3".equals(AppState.platformType)) {
                    intent = new Intent(context, MyOrderActivity.class);
                } else {
                    intent = new Intent(context, MyNeedNewActivity.class);
                }
                return;
            }

            if ("5".equals(messageId)) {
                intent = new Intent(context, MyCouponNewActivity.class);
                return;
            }

            if ("6".equals(messageId)) {
                intent = new Intent(context, MyBankActivity.class);
                return;
            }

            if ("7".equals(messageId)) {
                intent = new Intent(context, OrderTransactionRecord.class);
                return;
            }
            if ("8".equals(messageId)) {
                intent = new Intent(context, MyCarOrderActivity.class);
                return;
            }

            if ("9".equals(messageId)) {
                intent = new Intent(context, MyOrderActivity.class);
                return;
            }
            if ("10".equals(messageId)) {
                intent = new Intent(context, MyBidDetailActivity.class);
                intent.putExtra("bidNumber", jsonObject.getString("bidNumber"));
                return;
            }
            if ("11".equals(messageId)) {
                intent = new Intent(context, MainActivity.class);
                return;
            }
            if ("12".equals(messageId)) {
                intent = new Intent(context, SelectBidActivity.class);
                return;
            }

            if ("13".equals(messageId)) {
                intent = new Intent(context, TeamPackageActivity.class);
                intent.putExtra("agentId", jsonObject.getString("agentId"));
                return;
            }

            if ("14".equals(messageId)) {
                intent = new Intent(context, TeamOrderConfirmationNewActivity.class);
                intent.putExtra("agentId", jsonObject.getString("agentId"));
                intent.putExtra("packageId", jsonObject.getString("packageId"));
                intent.putExtra("orderAmount", jsonObject.getString("orderAmount"));
                intent.putExtra("type", jsonObject.getString("type"));
                return;
            }

            if ("15".equals(messageId)) {
                intent = new Intent(context, CompensationMoney_Install.class);
                return;
            }

            if ("16".equals(messageId)) {
                intent = new MQIntentBuilder(context)
                        .setScheduledAgent(jsonObject.getString("meiqiaId"))
                        .setScheduleRule(MQScheduleRule.REDIRECT_NONE)
                        .build();
                return;
            }
            if ("17".equals(messageId)) {
                intent = new Intent(context, MainActivity.class);
                // Unlike in showNotification, the tab is set here only when the push is opened.
                AppState.mainTab = 4;
                return;
            }

            if ("18".equals(messageId)) {
                intent = new Intent(context, PackageDetailActivity.class);
                intent.putExtra("packageId", jsonObject.getString("packageId"));
                return;
            }

            // Codes with no branch, and an empty messageId, open MainActivity.
            intent = new Intent(context, MainActivity.class);
            return;

        } catch (Exception e) {
            // Reached when getString hits a missing key or jsonObject is null, so a malformed push
            // still opens the app's main screen.
            intent = new Intent(context, MainActivity.class);
        }

    }
}
