package com.teldevia.renrendaipai.screenshot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.widget.ScrollView;

import com.teldevia.renrendaipai.utils.FileNameUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws the whole content of a scroll view, the hidden part too, into one long picture and saves it
 * to the gallery.
 */
public class ScreenshotUtils {

    public static void capture(Activity activity, ScrollView scrollView) {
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
        File folder = new File(FileNameUtils.getFolderPath(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()));
        File file = new File(folder, "screenshot" + FileNameUtils.uniqueSuffix() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            ToastUtil.showShortToast(activity, "截图保存失败");
            return;
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtil.showShortToast(activity, "图片已保存到相册");
    }

    public static void captureScrollView(Activity activity, ScrollView scrollView) {
        capture(activity, scrollView);
    }
}
