package com.teldevia.renrendaipai.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A dialog on BaseDialog2: shown at the screen's width, its button reaches the listener, and dismiss waits for the exit animation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageDialog2Test {

    @Test
    public void buttonReachesListenerAndDismissWaitsForExitAnimation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final MessageDialog2 dialog = new MessageDialog2(activity);
        dialog.show();
        dialog.setContent("您确定要删除此条信息吗?").setButton1Text("取消").setButton2Text("删除");
        final int[] clicks = new int[2];
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                clicks[0]++;
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                clicks[1]++;
                dialog.dismiss();
            }
        });
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, dialog.getWindow().getAttributes().width);

        dialog.findViewById(R.id.button2).performClick();
        assertEquals(0, clicks[0]);
        assertEquals(1, clicks[1]);
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogShownAgainWithoutEnterAnimationIsVisible() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageDialog2 dialog = new MessageDialog2(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.setAnimator(null).dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.show();
        assertEquals(1f, ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).getAlpha(), 0f);
    }
}
