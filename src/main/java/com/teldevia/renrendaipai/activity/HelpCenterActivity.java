package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.helpCenterModel;
import com.teldevia.renrendaipai.model.packageDetailQuestionModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The help centre: six help topics (the help page at that topic), the first four questions of the
 * FAQ, each opening its answer in HelpCenterDetailActivity, the guides to ordering a package and to publishing a bid, online service and the
 * hotline, and for a logged-in user the newest guidance notice, which "read" dismisses.
 */
public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.layout_help1)
    RelativeLayout layoutHelp1;
    @BindView(R.id.layout_help2)
    RelativeLayout layoutHelp2;
    @BindView(R.id.layout_help3)
    RelativeLayout layoutHelp3;
    @BindView(R.id.layout_help4)
    RelativeLayout layoutHelp4;
    @BindView(R.id.layout_help5)
    RelativeLayout layoutHelp5;
    @BindView(R.id.layout_help6)
    RelativeLayout layoutHelp6;
    @BindView(R.id.txt_what1)
    TextView txtWhat1;
    @BindView(R.id.txt_what2)
    TextView txtWhat2;
    @BindView(R.id.txt_what3)
    TextView txtWhat3;
    @BindView(R.id.txt_what4)
    TextView txtWhat4;
    @BindView(R.id.txt_tcxd)
    TextView txt_tcxd;
    @BindView(R.id.txt_fbjj)
    TextView txt_fbjj;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.layout_what1)
    RelativeLayout layoutWhat1;
    @BindView(R.id.layout_what2)
    RelativeLayout layoutWhat2;
    @BindView(R.id.layout_what3)
    RelativeLayout layoutWhat3;
    @BindView(R.id.layout_what4)
    RelativeLayout layoutWhat4;
    @BindView(R.id.img_help_zxkf)
    ImageView img_help_zxkf;
    @BindView(R.id.img_help_ptrx)
    ImageView img_help_ptrx;
    @BindView(R.id.loop_viewpager_text)
    BannerViewPager bannerViewPager;
    @BindView(R.id.bottom_text_layout)
    TransIndicator bottom_text_layout;
    @BindView(R.id.relay_guidance_nologin)
    RelativeLayout relay_guidance_nologin;
    @BindView(R.id.relay_guidance_login)
    RelativeLayout relay_guidance_login;
    @BindView(R.id.txt_type_name)
    TextView txt_type_name;
    @BindView(R.id.txt_check)
    TextView txt_check;
    @BindView(R.id.linear_2)
    LinearLayout linear_2;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private List<packageDetailQuestionModel.DataEntity> problems;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_helpcenter);
        ButterKnife.bind(this);
        toorbarTxtMainTitle.setText("帮助中心");
        relay_guidance_login.setVisibility(View.GONE);
        boolean loggedIn = !TextUtils.isEmpty(AppState.token);
        relay_guidance_nologin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (loggedIn) {
            loadGuidance();
        }
        loadProblems();
    }

    /** Shows the newest guidance notice of the user, if there is one. */
    private void loadGuidance() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        progressbar.setVisibility(View.VISIBLE);
        GsonRequest<helpCenterModel> request = new GsonRequest<helpCenterModel>(Request.Method.POST, ApiUrls.guidanceCardListUrl, helpCenterModel.class, params,
                new Response.Listener<helpCenterModel>() {
                    @Override
                    public void onResponse(helpCenterModel response) {
                        progressbar.setVisibility(View.GONE);
                        if ("0000".equals(response.getErrorCode()) && response.getData() != null
                                && response.getData().getList() != null && !response.getData().getList().isEmpty()) {
                            txt_type_name.setText(response.getData().getList().get(0).getContent());
                            relay_guidance_login.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /** Marks the notice read and hides it. */
    private void markGuidanceRead() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        GsonRequest<helpCenterModel> request = new GsonRequest<helpCenterModel>(Request.Method.POST, ApiUrls.updateGuidanceTypeUrl, helpCenterModel.class, params,
                new Response.Listener<helpCenterModel>() {
                    @Override
                    public void onResponse(helpCenterModel response) {
                        relay_guidance_login.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    private void openTopic(int topic) {
        Intent intent = new Intent(this, AoTuWebviewActivity.class);
        intent.putExtra("title", "帮助中心");
        intent.putExtra("url", ApiUrls.helpCenterPageUrl + "&type=" + topic);
        startActivity(intent);
    }

    private void openGuide(String id, CharSequence title) {
        Intent intent = new Intent(this, PopGrideActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title.toString());
        startActivity(intent);
    }

    /** The first four questions of the FAQ, each in its row; a row without a question stays hidden. */
    private void loadProblems() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        GsonRequest<packageDetailQuestionModel> request = new GsonRequest<packageDetailQuestionModel>(Request.Method.POST, ApiUrls.problemListUrl, packageDetailQuestionModel.class, params,
                new Response.Listener<packageDetailQuestionModel>() {
                    @Override
                    public void onResponse(packageDetailQuestionModel response) {
                        if ("0000".equals(response.getErrorCode()) && response.getData() != null) {
                            problems = response.getData();
                            TextView[] questions = {txtWhat1, txtWhat2, txtWhat3, txtWhat4};
                            View[] rows = {layoutWhat1, layoutWhat2, layoutWhat3, layoutWhat4};
                            for (int i = 0; i < rows.length && i < problems.size(); i++) {
                                questions[i].setText(problems.get(i).getQuestion());
                                rows[i].setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /** A question opens its answer. */
    private void openProblem(int index) {
        Intent intent = new Intent(this, HelpCenterDetailActivity.class);
        intent.putExtra("title", problems.get(index).getQuestion());
        intent.putExtra("message", problems.get(index).getAnswer());
        startActivity(intent);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toorbar_layout_main_back) {
            finish();
        } else if (id == R.id.layout_help1) {
            openTopic(1);
        } else if (id == R.id.layout_help2) {
            openTopic(2);
        } else if (id == R.id.layout_help3) {
            openTopic(3);
        } else if (id == R.id.layout_help4) {
            openTopic(4);
        } else if (id == R.id.layout_help5) {
            openTopic(5);
        } else if (id == R.id.layout_help6) {
            openTopic(6);
        } else if (id == R.id.txt_what1) {
            openProblem(0);
        } else if (id == R.id.txt_what2) {
            openProblem(1);
        } else if (id == R.id.txt_what3) {
            openProblem(2);
        } else if (id == R.id.txt_what4) {
            openProblem(3);
        } else if (id == R.id.img_one || id == R.id.relay_zs) {
            openGuide("2", txt_tcxd.getText());
        } else if (id == R.id.img_two || id == R.id.relay_xs) {
            openGuide("1", txt_fbjj.getText());
        } else if (id == R.id.img_help_zxkf) {
            startActivity(new MQIntentBuilder(this).build());
        } else if (id == R.id.img_help_ptrx) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")));
        } else if (id == R.id.linear_2) {
            markGuidanceRead();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
    }
}
