// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize): the entry screen WeChat returns to; WeChat is not here, so it only closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
