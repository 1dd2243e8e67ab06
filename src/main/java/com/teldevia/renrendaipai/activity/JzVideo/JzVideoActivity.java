/*
 * Full-screen video screen. onCreate inflates the layout, binds the views, registers the activity
 * with the application's list, then reads the launch extras to show or hide the "more" link and
 * start playback. Tapping the close image or the "more" link calls JZVideoPlayer.releaseAllVideos() and finishes;
 * the "more" path first opens EvaluateActivity and passes on the package and agent ids. onPause
 * also calls P(), and onDestroy removes the activity from the application's list.
 */
package com.teldevia.renrendaipai.activity.JzVideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.EvaluateActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.video.JzVideo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class JzVideoActivity extends AppCompatActivity{
    private static final String TAG = "JzVideoActivity";
    private boolean showMore;
    private String videoUrl, picUrl;
    /**
     * The empty default is replaced in initData by getStringExtra, which yields null when the
     * extra is absent, so later code tests for null rather than empty.
     */
    private String packageId = "";
    private String agentId = "";
    private Intent intent;
    @BindView(R.id.jz_video)
    JzVideo jzVideo;
    @BindView(R.id.txt_more)
    TextView txt_more;
    private void playVideo(){
        try{
            //设置视频路径以及视频标题
            jzVideo.setUp(videoUrl,0,"");
            JZVideoPlayer.SAVE_PROGRESS = false;
            //开始播放
            jzVideo.startVideo();

        }catch (Exception e){}

    }

    private void initData(){
        intent = getIntent();
        picUrl = intent.getStringExtra("pic");
        videoUrl = intent.getStringExtra("video_url");
        packageId = intent.getStringExtra("packageId");
        agentId = intent.getStringExtra("agentId");
        // If the extra is missing, this defaults to false, so the link is hidden.
        showMore = intent.getBooleanExtra("showMore",false);
        if(showMore){
            txt_more.setVisibility(View.VISIBLE);
            // Reports the same visibility change to the GrowingIO agent so its view tracking
            // matches what setVisibility did.
            VdsAgent.onSetViewVisibility(txt_more, View.VISIBLE);
        }else {
            txt_more.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(txt_more, View.GONE);
        }
        // Runs last so the views are already bound and the URL has been read; a null video_url is
        // passed on unchanged.
        playVideo();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jzvideo);
        // Must come before initData, which uses jzVideo and txt_more; those fields stay null until
        // binding.
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initData();
    }

    @OnClick({R.id.jz_video,R.id.txt_more,R.id.img_guanbi})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.jz_video:

                break;
            case R.id.img_guanbi: //关闭
                JZVideoPlayer.releaseAllVideos();
                finish();
                break;
            case R.id.txt_more:
                // Reuses the intent field, replacing the launching intent that initData read.
                intent = new Intent(this, EvaluateActivity.class);
                // These guards are needed because absent extras leave both ids null.
                if(packageId!=null){
                    intent.putExtra("packageId", packageId);
                }
                if(agentId!=null){
                    intent.putExtra("agentId", agentId);
                }
                intent.putExtra("type", 2);
                intent.putExtra("showMoreInto",true);
                startActivity(intent);
                JZVideoPlayer.releaseAllVideos();
                finish();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so the application's list does not keep this
        // destroyed screen.
        DSLApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }
}
