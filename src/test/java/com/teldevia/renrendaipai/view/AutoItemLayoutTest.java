package com.teldevia.renrendaipai.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoItemLayoutTest {

    @Test
    public void itemThatDoesNotFitStartsANewRow() {
        AutoItemLayout layout = new AutoItemLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            View item = new View(layout.getContext());
            item.setLayoutParams(new ViewGroup.LayoutParams(100, 40));
            layout.addView(item);
        }
        layout.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 250, layout.getMeasuredHeight());

        int gap = layout.getChildAt(1).getLeft() - 100;
        assertEquals(0, layout.getChildAt(1).getTop());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(40 + gap, layout.getChildAt(2).getTop());
        assertEquals(80 + gap, layout.getMeasuredHeight());
    }
}
