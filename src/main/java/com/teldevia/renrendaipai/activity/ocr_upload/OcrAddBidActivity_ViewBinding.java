/*
 * Fills the view fields of OcrAddBidActivity from its layout and sends clicks on six of those
 * views to the activity's single onViewClicked handler. The one-argument constructor searches from
 * the window's decor view, while the two-argument form accepts any root view. Each required lookup
 * throws if its id is missing or the view has another type, so the layout must contain every id
 * used here. The six clickable views are kept in private fields so that unbind can later null the
 * activity's fields, detach those listeners and clear the target.
 */
package com.teldevia.renrendaipai.activity.ocr_upload;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class OcrAddBidActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and a null value marks the
     * binding as already cleared.
     */
    private OcrAddBidActivity target;

    /**
     * Each clickable view is kept only so unbind can remove the listener attached to it. These
     * fields are non-null from construction until unbind.
     */
    private View viewMainBack;
    private View viewBidExample;
    private View viewBidtimesExample;
    private View viewSubmit;
    private View viewUploadbid;
    private View viewUploadBidtime;

    @UiThread
    public OcrAddBidActivity_ViewBinding(OcrAddBidActivity target) {
        // Using the decor view as the root means any id in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OcrAddBidActivity_ViewBinding(final OcrAddBidActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once, cast for the activity field,
        // kept in a private field and given a listener.
        View view;
        target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
        target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
        // The description names both the field and the method, and appears in the exception
        // message if the id is absent.
        view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
        target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
        viewMainBack = view;
        // The debouncing listener ignores further clicks until the main thread runs its re-enable
        // post, so a quick double tap reaches onViewClicked once. All six views share that one
        // handler, so it has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
        target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
        target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
        target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
        target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
        target.radioD = Utils.findRequiredViewAsType(source, R.id.radio_D, "field 'radioD'", RadioButton.class);
        target.radioZ = Utils.findRequiredViewAsType(source, R.id.radio_Z, "field 'radioZ'", RadioButton.class);
        target.radiogroupTimes = Utils.findRequiredViewAsType(source, R.id.radiogroup_times, "field 'radiogroupTimes'", RadioGroup.class);
        target.imgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'imgGo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lay_bid_example, "field 'layBidExample' and method 'onViewClicked'");
        target.layBidExample = Utils.castView(view, R.id.lay_bid_example, "field 'layBidExample'", RelativeLayout.class);
        viewBidExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgUploadbid = Utils.findRequiredViewAsType(source, R.id.img_uploadbid, "field 'imgUploadbid'", ImageView.class);
        target.imgBidurl = Utils.findRequiredViewAsType(source, R.id.img_bidurl, "field 'imgBidurl'", ImageView.class);
        target.imgGo1 = Utils.findRequiredViewAsType(source, R.id.img_go1, "field 'imgGo1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lay_bidtimes_example, "field 'layBidtimesExample' and method 'onViewClicked'");
        target.layBidtimesExample = Utils.castView(view, R.id.lay_bidtimes_example, "field 'layBidtimesExample'", RelativeLayout.class);
        viewBidtimesExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgUploadBidtime = Utils.findRequiredViewAsType(source, R.id.img_upload_bidtime, "field 'imgUploadBidtime'", ImageView.class);
        target.imgBidtimeurl = Utils.findRequiredViewAsType(source, R.id.img_bidtimeurl, "field 'imgBidtimeurl'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name lay_uploadbid is set exactly as the activity declares it; the binding is
        // matched by field name, not by id spelling.
        view = Utils.findRequiredView(source, R.id.lay_uploadbid, "field 'lay_uploadbid' and method 'onViewClicked'");
        target.lay_uploadbid = Utils.castView(view, R.id.lay_uploadbid, "field 'lay_uploadbid'", RelativeLayout.class);
        viewUploadbid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_upload_bidtime, "field 'lay_upload_bidtime' and method 'onViewClicked'");
        target.lay_upload_bidtime = Utils.castView(view, R.id.lay_upload_bidtime, "field 'lay_upload_bidtime'", RelativeLayout.class);
        viewUploadBidtime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The progress bar is bound last and is the only view after the submit button that gets no
        // click listener.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable after this.target is cleared two steps
        // later.
        OcrAddBidActivity target = this.target;
        // Reached on a second unbind call, which fails instead of nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field work so that a repeated call throws even if something below
        // fails.
        this.target = null;

        // After this, every bound field on the activity is null, so any code touching these views
        // after unbind must expect null.
        target.loginImgGoback = null;
        target.loginTxtGoback = null;
        target.toorbarLayoutMainBack = null;
        target.toorbarTxtMainTitle = null;
        target.activityMainToolbar = null;
        target.txt1 = null;
        target.txt2 = null;
        target.txt3 = null;
        target.radioD = null;
        target.radioZ = null;
        target.radiogroupTimes = null;
        target.imgGo = null;
        target.layBidExample = null;
        target.imgUploadbid = null;
        target.imgBidurl = null;
        target.imgGo1 = null;
        target.layBidtimesExample = null;
        target.imgUploadBidtime = null;
        target.imgBidtimeurl = null;
        target.btnSubmit = null;
        target.lay_uploadbid = null;
        target.lay_upload_bidtime = null;
        target.progressbar = null;

        // Removing the listeners drops the anonymous classes, which capture the activity, so the
        // views no longer keep it reachable.
        viewMainBack.setOnClickListener(null);
        viewMainBack = null;
        viewBidExample.setOnClickListener(null);
        viewBidExample = null;
        viewBidtimesExample.setOnClickListener(null);
        viewBidtimesExample = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewUploadbid.setOnClickListener(null);
        viewUploadbid = null;
        viewUploadBidtime.setOnClickListener(null);
        viewUploadBidtime = null;
    }
}
