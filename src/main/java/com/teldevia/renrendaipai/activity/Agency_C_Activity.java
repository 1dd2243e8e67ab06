/*
 * Screen where a user applies to become an agent: it takes a contact name and a free-text
 * description, caps the description at 1000 characters with a live remaining count, and posts both
 * with the stored token to the add-proxy endpoint. onCreate inflates the layout, binds the views
 * and prefills the name. A click on submit runs submit(), which validates the input, saves the two
 * values into fields, shows the loading dialog and starts requestSubmit(). The success callback
 * stores the parsed reply in response and calls handleSubmitResult(), which either shows a dialog
 * that closes the screen or toasts the server's message.
 */
package com.teldevia.renrendaipai.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class Agency_C_Activity extends BaseActivity {

    @BindView(R.id.peeback_phonenum)
    EditText peeback_phonenum;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbar_txt_main_title;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbar_layout_main_back;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.allow_num)
    TextView allow_num;
    /**
     * Last parsed reply. The request's success callback writes it just before handleSubmitResult()
     * reads it.
     */
    private uploadpicModel response = null;
    private AnimatedLoadingDialog loadingDialog = null;
    /**
     * Upper bound on the description length. The text watcher enforces it and also uses it for the
     * remaining-count label.
     */
    private int maxLength = 1000;
    //联系人
    private String contactsName = "";
    //代理描述
    private String proxyIntro;


    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    /**
     * Creates the dialog on first use and reuses it afterwards. It can be dismissed with back but
     * not by tapping outside, and both request callbacks dismiss it.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    public void initView() {
        toorbar_txt_main_title.setText(R.string.title_agency);
        // Prefills the contact name from the stored nickname only when one exists, and the field
        // stays editable.
        if (!TextUtils.isEmpty(AppState.nickname)){
            peeback_phonenum.setText(AppState.nickname);
        }


        content.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                previousText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is taken before any trimming. Typing the 1001st character first shows
                // -1; the trim below then calls setText, which runs this watcher again on 1000
                // characters and shows 0.
                int number = maxLength - s.length();
                allow_num.setText("还可输入" + number + "字");
                selectionStart = content.getSelectionStart();
                selectionEnd = content.getSelectionEnd();
                // previousText is the text reported by the latest onTextChanged. When it is over
                // the limit, the excess characters before the cursor are removed and the text is written
                // back. The watcher then runs again and stops, because the length is no longer
                // above maxLength.
                if (previousText.length() > maxLength) {
                    s.delete(selectionStart - (s.length() - maxLength), selectionEnd);
                    int tempSelection = selectionStart;
                    content.setText(s);
                    content.setSelection(tempSelection);
                }


            }
        });


    }

    public void showSuccessDialog() {
        TitleContentDialog dialog = new TitleContentDialog(this);
        dialog.show();
        dialog.setContent(getResources().getString(R.string.success_agenty_dialog_all_title))
                .hideTitle().setButtonText("我知道了");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                Agency_C_Activity.this.finish();
            }
        });


    }

    public void submit() {
        //验证输入框
        contactsName = peeback_phonenum.getText().toString();
        if (TextUtils.isEmpty(contactsName)) {
           ToastUtil.showShortToast(this,"请输入姓名");
            peeback_phonenum.setFocusable(true);
            return;
        }
        // Either empty field stops here with a toast, and neither the dialog nor the request is
        // started.
        if (TextUtils.isEmpty(content.getText())) {
            ToastUtil.showShortToast(this,"申请描述不能为空");
            return;

        }
        proxyIntro = content.getText().toString();


        showLoadingDialog();
        requestSubmit();

    }

    public void requestSubmit() {
        Map<String, String> para_map = new HashMap<>();
        para_map.put("contactsName", contactsName);
        para_map.put("proxyIntro", proxyIntro);
        para_map.put("token", AppState.token);
        // Both callbacks dismiss the loading dialog that submit() shows. The error callback turns
        // the failure into a message through ErrorMessages and leaves response untouched.
        Request request = new GsonRequest<>(Request.Method.POST, ApiUrls.addProxyUrl, uploadpicModel.class, para_map, new Response.Listener<uploadpicModel>() {

            @Override
            public void onResponse(uploadpicModel response) {
                dismissLoadingDialog();
                Agency_C_Activity.this.response = response;
                handleSubmitResult();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoadingDialog();
                ToastUtil.showShortToast(Agency_C_Activity.this, ErrorMessages.getMessage(error, Agency_C_Activity.this));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void handleSubmitResult() {
        // Only an error code of "0000" counts as success. Any other code shows the server's error
        // message and leaves the screen open, so the user can submit again.
        if (this.response.getErrorCode().equals("0000")) {
            showSuccessDialog();
            return;
        }
        ToastUtil.showShortToast(this, this.response.getErrorMsg());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.agency_c_activity);
        // Binding must follow setContentView and come before initView, which uses the bound title,
        // name and description views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same "tag" string that requestSubmit() set on the request.
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.submit_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the submit button and the back layout are registered for clicks; any other id falls
        // through and does nothing.
        if (id != R.id.submit_btn) {
            if (id == R.id.toorbar_layout_main_back) {
                finish();
                return;
            }
            return;
        }
        submit();
    }
}
