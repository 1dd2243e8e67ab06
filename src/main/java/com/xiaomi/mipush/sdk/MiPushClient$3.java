/*
 * Runnable that, unless j_2.d_5() is true or no device id is available, builds an ig command for
 * this app with a generated id and an extra map of identifiers, then hands it to ao as an
 * hh.Notification.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

import com.xiaomi.push.az;
import com.xiaomi.push.bo;
import com.xiaomi.push.hh;
import com.xiaomi.push.hr;
import com.xiaomi.push.ig;
import com.xiaomi.push.service.bd;

import java.util.HashMap;

final class MiPushClient$3 implements Runnable {
    MiPushClient$3() {
    }

    @Override
    public void run() {
        // Sends a ClientInfoUpdate notification carrying the hashed device ids and the space id
        if (!com.xiaomi.push.j_2.d_5()
                && (com.xiaomi.push.i_2.c(MiPushClient.sContext) != null || az.a(MiPushClient.sContext).a())) {
            ig cmdSyncInfo = new ig();
            cmdSyncInfo.b(b_2.a_5(MiPushClient.sContext).a_6());
            cmdSyncInfo.c(hr.ClientInfoUpdate.a_5);
            cmdSyncInfo.a(bd.a());
            cmdSyncInfo.a(new HashMap());
            String imeiMd5 = "";
            String imei = com.xiaomi.push.i_2.c(MiPushClient.sContext);
            // When this id is null or empty, imeiMd5 stays empty, so the second id is dropped and
            // no imei_md5 entry is added.
            if (!TextUtils.isEmpty(imei)) {
                imeiMd5 = "" + bo.a(imei);
            }
            imei = com.xiaomi.push.i_2.e(MiPushClient.sContext);
            // The second id is appended only after a first one, so "h1" and "x" give "h1,x".
            if (!(TextUtils.isEmpty(imeiMd5) || TextUtils.isEmpty(imei))) {
                imeiMd5 = imeiMd5 + "," + imei;
            }
            if (!TextUtils.isEmpty(imeiMd5)) {
                cmdSyncInfo.a_6().put("imei_md5", imeiMd5);
            }
            // az's instance receives the extra map before space_id is added.
            az.a(MiPushClient.sContext).a(cmdSyncInfo.a_6());
            int spaceId = com.xiaomi.push.i_2.a();
            // A negative space id is left out of the map.
            if (spaceId >= 0) {
                cmdSyncInfo.a_6().put("space_id", Integer.toString(spaceId));
            }
            ao.a(MiPushClient.sContext).a(cmdSyncInfo, hh.Notification, false, null);
        }
    }
}
