/*
 * Lets the user enter a phone number and submit it to the server as a promotion entry, then offers
 * to leave or go to the main screen. A click on the submit button validates the trimmed number,
 * shows a loading dialog and posts the number with the session token through the application's
 * shared Volley queue. The response handlers close that dialog and show either a success dialog or
 * a toast. Requests are tagged "tag" so onDestroy can cancel any still pending, and the activity
 * keeps itself in the application's activity stack for its lifetime.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加推广码
 */

public class AddPromoteActivity extends BaseActivity {
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbar_layout_main_back;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbar_txt_main_title;
    @BindView(R.id.promotion_phone)
    ClearEditText clearEditText;
    @BindView(R.id.promotion_btn)
    Button promotion_btn;

    /**
     * Holds the last parsed server reply, replaced on each response; only its error code and
     * message are read.
     */
    private ZhuCeModel response = null;
    /**
     * Each showLoadingDialog call creates a new instance here, and the response and error handlers
     * cancel whichever instance is current, if any.
     */
    private com.teldevia.renrendaipai.style.AnimatedLoadingDialog loadingDialog = null;

    /**
     * Trimmed input captured at click time and read later by submitPromote when it builds the
     * request.
     */
    private String phone = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so the stack holds the activity only while it
        // exists.
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.addpromote);
        ButterKnife.bind(this);

        initTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request in the shared queue tagged "tag", including a pending submit, so
        // its handlers are not delivered to a destroyed activity. Any other request using the same
        // tag is cancelled too.
        DSLApplication.getRequestQueue().cancelAll("tag");
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }

        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    public void initTitle() {
        toorbar_txt_main_title.setText(R.string.add_promotion_title);
    }

    @OnClick({R.id.promotion_btn, R.id.toorbar_layout_main_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.promotion_btn:
                // The stored number is trimmed, and the emptiness test below checks the trimmed
                // text, so input of only spaces is reported as empty.
                phone = clearEditText.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    clearEditText.shake();
                    ToastUtil.showShortToast(this, "手机号不能为空");
                } else if (!NetworkUtils2.isPhoneNumber(phone)) {
                    clearEditText.shake();
                    ToastUtil.showShortToast(this, "请输入正确的手机号");
                } else {
                    // The dialog is created before the request is queued, so it exists when either
                    // handler runs.
                    showLoadingDialog();
                    submitPromote();
                }
                break;
            case R.id.toorbar_layout_main_back:
                finish();
                break;
        }
    }

    // 提交添加推广码
    public void submitPromote() {


        Map<String, String> map = new HashMap<String, String>();

        // Sent as POST form fields: the validated phone and the current AppState.token.
        map.put("phone", phone);
        map.put("token", AppState.token);

        GsonRequest<ZhuCeModel> gsonRequest = new GsonRequest<ZhuCeModel>(Request.Method.POST, ApiUrls.addPromoteUrl, ZhuCeModel.class,
                map, new Response.Listener<ZhuCeModel>() {
            @Override
            public void onResponse(ZhuCeModel result) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }

                response = result;
                // "0000" is the only error code treated as success; any other code shows the
                // server's message unchanged in a toast.
                if ("0000".equals(response.getErrorCode())) {
                    showSuccessDialog();
                } else {
                    ToastUtil.showShortToast(AddPromoteActivity.this, response.getErrorMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }

                // ErrorMessages turns the Volley failure into the text shown in the toast.
                ToastUtil.showShortToast(AddPromoteActivity.this, ErrorMessages.getMessage(volleyError, AddPromoteActivity.this));
            }
        });

        // onDestroy cancels requests by this tag.
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    private void showSuccessDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        // The dialog is shown first and only then given its text and button labels.
        dialog.show();
        dialog.hideTitle().setContent("手机号添加成功").setButton1Text("离开")
                .setButton2Text("首页");
        // The first listener only closes the dialog and this activity. The second also sets
        // AppState.mainTab to 1 and opens MainActivity before finishing.
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                finish();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                Intent intent = new Intent(AddPromoteActivity.this, MainActivity.class);
                AppState.mainTab = 1;
                startActivity(intent);
                finish();
            }
        });
    }

    public void showLoadingDialog() {
        loadingDialog = new com.teldevia.renrendaipai.style.AnimatedLoadingDialog(this);
        // Back can dismiss the dialog but a touch outside cannot; dismissing it does not cancel
        // the request already queued.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
        // The show is also reported to VdsAgent.
        VdsAgent.showDialog(loadingDialog);
    }
}
