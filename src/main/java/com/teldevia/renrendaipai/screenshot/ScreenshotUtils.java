package com.teldevia.renrendaipai.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.widget.ScrollView;

import com.teldevia.renrendaipai.event.ShowTip;
import com.teldevia.renrendaipai.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import de.greenrobot.event.EventBus;

/**
 * Draws the whole content of a scroll view, the hidden part too, into one long picture, saves it as
 * ScreenshotUtil.png where its caller reads it and posts ShowTip("true") once it is written.
 */
public class ScreenshotUtils {

    /** Saves into the external storage folder (ShowOffActivity's SCREENSHOT_PATH). */
    public static void capture(Activity activity, ScrollView scrollView) {
        save(activity, scrollView, new File(Environment.getExternalStorageDirectory(), "ScreenshotUtil.png"));
    }

    /** Saves into the app's external pictures folder (ShowOffwebviewActivity reads it there). */
    public static void captureScrollView(Activity activity, ScrollView scrollView) {
        save(activity, scrollView, new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ScreenshotUtil.png"));
    }

    private static void save(Activity activity, ScrollView scrollView, File file) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        if (scrollView.getWidth() <= 0 || height <= 0) {
            ToastUtil.showShortToast(activity, "截图失败");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtil.showShortToast(activity, "截图保存失败");
            return;
        }
        EventBus.getDefault().post(new ShowTip("true"));
    }
}
