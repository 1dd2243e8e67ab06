package com.zenbevio.secure.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

/**
 * Where the CCB and ABC bank apps return to. It keeps the query they return with ("SUCCESS=Y&..."
 * or "STT=0000&...") for the provider that started them, and closes.
 */
public class PayReturnActivity extends Activity {
    public static String ccbResult;
    public static String abcResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String result = data != null ? data.getQuery() : getIntent().getStringExtra("result");
        ccbResult = result;
        abcResult = result;
        finish();
    }
}
