/*
 * Shows a bare screen using the platform's built-in simple_gallery_item layout. It registers
 * itself with DSLApplication in onCreate and removes itself in onDestroy, the same pairing
 * CompensationMoney_Update uses.
 */
package com.teldevia.renrendaipai.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.teldevia.renrendaipai.application.DSLApplication;

public class CrashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
//        使用系统自带的简单布局
        setContentView(android.R.layout.simple_gallery_item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
    }
}
