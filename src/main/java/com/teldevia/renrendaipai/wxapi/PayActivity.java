/*
 * An activity that only runs the base class creation step and sets no layout or handlers of its
 * own.
 */
package com.teldevia.renrendaipai.wxapi;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class PayActivity extends AppCompatActivity {

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
