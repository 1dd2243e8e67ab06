/*
 * Receives the push SDK's results for alias, tag, tag-check and mobile-number operations. Only the
 * alias and tag results are inspected: for sequence 0 they log success when the error code is 0
 * and failure otherwise. Every callback then hands the message on to the base class.
 */
package com.teldevia.renrendaipai.myreceiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import util.log.LogUtil;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Results carrying any sequence other than 0 are not logged at all and only reach the base
        // class.
        if (jPushMessage.getSequence() == 0){
            if (jPushMessage.getErrorCode() == 0){
                LogUtil.debug("set_Alias_success", "设置Alias成功");

            } else {
                LogUtil.debug("set_Alias_Faild", "设置Alias失败");

            }
        }
        // Called after the logging, so the base class still sees every alias result whatever the
        // branch taken.
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Same rule as for aliases: only sequence 0 is logged, and error code 0 counts as success.
        if (jPushMessage.getSequence() == 0){
            if (jPushMessage.getErrorCode() == 0){
                LogUtil.debug("set_Tag_success", "设置Tag成功");

            } else {
                LogUtil.debug("set_Tag_Faild", "设置Tag失败");

            }
        }
        super.onTagOperatorResult(context, jPushMessage);
    }
}
