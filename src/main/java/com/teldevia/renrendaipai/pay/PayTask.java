/*
 * Hands an order string to a bound payment service and reports the result back through a Handler.
 * pay adds test, sign and product flags to the order JSON and binds the service if none is held.
 * It then starts a worker thread that waits on lock until onServiceConnected stores payService.
 * The worker registers the callback object, makes the blocking pay call, unregisters and unbinds,
 * then sends the result as a Message. During payment the callback lets the service open activities
 * through the Activity from the latest pay call.
 */
package com.teldevia.renrendaipai.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.zenbevio.android.app.IPayService;
import com.zenbevio.android.app.IRemoteServiceCallback;
import com.zenbevio.secure.service.PayService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从服务器获取订单后，商户调用该类既可进行支付。
 * 调用SDK支付，传入订单串。
 *
 */
public class PayTask {

    static final String TAG = "MobileSecurePayer";

    /**
     * Monitor shared by the connection callback and the worker thread: the worker waits on it
     * while payService is null, and onServiceConnected notifies it after storing the binder.
     */
    Integer    lock = 0; // 因为pay()太快调用导致service没有绑定成功，所以需要这把锁

    /**
     * Null until the service connects and again after a disconnect or unbind; pay binds only while
     * it is null.
     */
    IPayService payService = null;				// 支付service

    /**
     * Set on entry to pay and cleared by the worker once the service's pay call returns or fails,
     * so a second pay before then returns false.
     */
    boolean    paying  	 = false;     				// 防止用户连点按钮，避免重复进行支付

    /**
     * The Activity the service callback launches from; each pay call replaces it.
     */
    Activity   activity 	 = null;

    /**
     * 这是接口ServiceConnection的方法。
     * 作用：当连接到Service时，该方法被回调，
     * 获取服务中Service的对象，并设置锁及通知。
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            try {
                synchronized (lock) {	// 获取锁

                    // Storing and notifying inside one synchronized block means a waiting worker
                    // wakes only after the binder is set.
                    payService = IPayService.Stub.asInterface(service);
                    lock.notify();			  // 通知
                }
            }catch (Exception e) {
                Log.d(TAG, e.getLocalizedMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            payService = null;
        }
    };

    /**
     * 这是接口IRemoteServiceCallback的方法，客户端调用银行控件的接口。
     * 作用：
     * 1、银行控件请求客户端起指定的Activity；
     * 2、银行控件控制Loading加载屏幕；
     * 3、银行控件回传支付结果，此处忽略。
     */
    private IRemoteServiceCallback callback = new IRemoteServiceCallback.Stub() {

        /**
         * 银行控件请求客户端起指定的Activity
         */
        @Override
        public void startActivity(String packageName, String className,
                                  int iCallingPid, Bundle bundle) throws RemoteException {

            // Builds an explicit intent for the class the service names and adds the calling
            // process id under CallingPid; a null bundle is replaced with an empty one so the id
            // is still sent.
            Intent intent = new Intent(Intent.ACTION_MAIN, null);

            if (null == bundle) {
                bundle = new Bundle();
            }

            try {
                bundle.putInt("CallingPid", iCallingPid);
                intent.putExtras(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 要启动的Activity的包名和类名
            intent.setClassName(packageName, className);

            activity.startActivity(intent);
        }

        /**
         * 银行控件控制Loading加载屏幕
         */
        @Override
        public boolean isHideLoadingScreen() throws RemoteException {
            return false; // 设置是否要客户端控制Loading消失。false表示不隐藏
        }

        /**
         * 银行控件回传支付结果，此处忽略
         */
        @Override
        public void payEnd(boolean arg0, String arg1) throws RemoteException {
        }
    };

    /**
     * 该方法，将会用服务端返回的订单信息绑定银行控件service，
     * 并在service成功绑定之后进行支付流程。
     */
    public boolean pay(final String strOrderInfo,
                       final Handler callback,
                       final int myWhat,
                       final Activity activity,
                       final String pay_product,
                       final boolean signCard,
                       final boolean isTest) {

        // Returns false and does nothing while a payment is in flight; true only means the worker
        // was started.
        if (paying)
            return false;
        paying = true;

        String tempOrderInfo = strOrderInfo;
        // Each flag re-parses the string and adds one key. For {"amt":"1"} with isTest true,
        // signCard false and product "2", the order sent contains amt, test_mode "1" and
        // pay_product "2". If parsing fails, the last string built successfully is sent unchanged.
        try {
            if (isTest) // 测试模式
                tempOrderInfo = new JSONObject(tempOrderInfo).put("test_mode","1").toString();

            if (signCard) // 签约模式
                tempOrderInfo = new JSONObject(tempOrderInfo).put("sign_mode","1").toString();

            tempOrderInfo = new JSONObject(tempOrderInfo).put("pay_product",pay_product).toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String orderInfo = tempOrderInfo;

        this.activity = activity;

        // 1、判断安全服务是否已启动
        if (payService == null)
        {
            // 绑定支付服务 PayService。
            // 第一个参数Intent，指向该Service；
            // 第二个参数ServiceConnection对象，用以监听Service的连接状态；
            // 第三个参数说明创建bind，即创建成功则绑定连接。
            activity.getApplicationContext().bindService(new Intent(activity, PayService.class), connection, Context.BIND_AUTO_CREATE);
        }

        // 2、开始支付
        new Thread(new Runnable() {
            public void run() {
                try {
                    String result = null;
                    // Checking payService under the lock covers both orders: if the service
                    // connected first, no wait happens; otherwise the notify in onServiceConnected
                    // releases the wait.
                    synchronized (lock) {

                        if (payService == null)
                            lock.wait();

                    }
                    // The callback is registered before the blocking pay call so the service can
                    // start activities during payment, and it is removed after the call returns.
                    payService.registerCallback(PayTask.this.callback);
                    result = payService.pay(orderInfo);

                    JsonUtils.debug(TAG, "服务端支付结果：" + result);

                    paying = false;

                    payService.unregisterCallback(PayTask.this.callback);
                    // Unbinds through the application context, the same context that bindService
                    // used.
                    activity.getApplicationContext().unbindService(connection);
                    payService = null;

                    // 返回支付结果
                    Message msg = new Message();
                    msg.what = myWhat;
                    // On success obj holds the service's result string; on failure it holds the
                    // exception text under the same what value, so a receiver can tell them apart
                    // only by content.
                    msg.obj = result;

                    callback.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    paying = false;
                    if (payService != null) {
                        activity.getApplicationContext().unbindService(connection);
                        payService = null;
                    }
                    Message msg = new Message();
                    msg.what = myWhat;
                    msg.obj = e.toString();
                    callback.sendMessage(msg);
                }
            }
        }).start();

        // Returns before the payment finishes; the outcome arrives only through the Handler.
        return true;
    }

    /**
     * pay_product 为 "0" 的支付
     */
    public boolean payDefault(final String strOrderInfo,
                              final Handler callback,
                              final int myWhat,
                              final Activity activity,
                              final boolean isTest) {
        // These wrappers differ only in the pay_product code and the sign flag they pass.
        return pay(strOrderInfo,callback,myWhat,activity,"0",false,isTest);
    }

    /**
     * pay_product 为 "1" 的支付
     */
    public boolean payProduct1(final String strOrderInfo,
                               final Handler callback,
                               final int myWhat,
                               final Activity activity,
                               final boolean isTest) {
        return pay(strOrderInfo,callback,myWhat,activity,"1",false,isTest);
    }

    /**
     * pay_product 为 "2" 的支付
     */
    public boolean payProduct2(final String strOrderInfo,
                               final Handler callback,
                               final int myWhat,
                               final Activity activity,
                               final boolean isTest) {
        return pay(strOrderInfo,callback,myWhat,activity,"2",false,isTest);
    }

    /**
     * pay_product 为 "6" 的签约支付
     */
    public boolean paySignCard(final String strOrderInfo,
                               final Handler callback,
                               final int myWhat,
                               final Activity activity,
                               final boolean isTest) {
        // Sends the same product code "6" as payProduct6 but also adds sign_mode.
        return pay(strOrderInfo,callback,myWhat,activity,"6",true,isTest);
    }

    /**
     * pay_product 为 "6" 的支付
     */
    public boolean payProduct6(final String strOrderInfo,
                               final Handler callback,
                               final int myWhat,
                               final Activity activity,
                               final boolean isTest) {
        return pay(strOrderInfo,callback,myWhat,activity,"6",false,isTest);
    }

    public boolean paySignProduct1(final String strOrderInfo,
                                   final Handler callback,
                                   final int myWhat,
                                   final Activity activity,
                                   final boolean isTest) {
        return pay(strOrderInfo,callback,myWhat,activity,"1",true,isTest);
    }

}
