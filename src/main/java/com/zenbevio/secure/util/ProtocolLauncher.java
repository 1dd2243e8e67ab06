package com.zenbevio.secure.util;

import android.app.Activity;
import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayInfo;

import java.util.List;

/** Opens the user agreement page of a payment. */
public class ProtocolLauncher {

    public static void open(Activity activity, PayInfo payInfo, List protocols) {
        Intent intent = new Intent(activity, BaseActivity.class);
        intent.putExtra(BaseActivity.EXTRA_PROXY, "Agreement");
        if (protocols != null && !protocols.isEmpty()) {
            intent.putExtra("protocol", protocols.get(0).toString());
        }
        activity.startActivity(intent);
    }
}
