package com.teldevia.renrendaipai.activity;

import static com.teldevia.renrendaipai.pay.CardPayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.JzVideo.JzVideoActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.utils.AppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Reviews: the featured, all and video tabs; a video plays, and its "more" comes back to the video reviews. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {

    @After
    public void dropAnswersStillOnTheWay() {
        DSLApplication.getRequestQueue().cancelAll(request -> true);
    }

    @Test
    public void reviewsAndAVideoWhoseMoreComesBack() throws Exception {
        AppState.token = "";
        EvaluateActivity reviews = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        ListView list = reviews.findViewById(R.id.xListView);
        waitFor(() -> list.getAdapter().getCount() > 3);
        ShadowLooper.idleMainLooper();
        reviews.findViewById(R.id.txt_selection_video).performClick();
        RecyclerView videos = reviews.findViewById(R.id.recycler_voice);
        waitFor(() -> videos.getVisibility() == View.VISIBLE && videos.getChildCount() > 0);
        videos.getChildAt(0).performClick();
        Intent play = shadowOf(reviews).getNextStartedActivity();
        assertEquals(JzVideoActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("video_url").endsWith("/static/video/voice1.mp4"));

        JzVideoActivity video = Robolectric.buildActivity(JzVideoActivity.class,
                new Intent(play).putExtra("showMore", true).putExtra("agentId", "7")).setup().get();
        video.findViewById(R.id.txt_more).performClick();
        Intent more = shadowOf(video).getNextStartedActivity();
        EvaluateActivity again = Robolectric.buildActivity(EvaluateActivity.class, more).setup().get();
        RecyclerView shown = again.findViewById(R.id.recycler_voice);
        waitFor(() -> shown.getVisibility() == View.VISIBLE && shown.getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, again.findViewById(R.id.xListView).getVisibility());
    }
}
