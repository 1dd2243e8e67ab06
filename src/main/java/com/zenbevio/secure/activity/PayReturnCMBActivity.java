package com.zenbevio.secure.activity;

import android.app.Activity;
import android.os.Bundle;

/** Where the CMB app returns to, through the CMBINFO scheme; it keeps the returned URI. */
public class PayReturnCMBActivity extends Activity {
    public static String cmbResult = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cmbResult = getIntent().getDataString();
        finish();
    }
}
