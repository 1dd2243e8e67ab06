/*
 * Connects Agency_A_Activity's annotated fields to views in its layout and routes clicks on the
 * back row and both buttons to onViewClicked. The constructor looks up every view by id and fails
 * through Utils if one is missing or has the wrong type. It keeps the three clickable views so
 * that unbind can detach their listeners later. unbind undoes everything and may run only once; a
 * second call throws.
 */
package com.teldevia.renrendaipai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class Agency_A_Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null doubles as the already-unbound flag.
     */
    private Agency_A_Activity target;

    /**
     * The clickable views are held here as well as in the target's fields, because unbind nulls
     * those fields before it clears the listeners.
     */
    private View toolbarBackView;
    private View btn1View;
    private View btn2View;

    @UiThread
    public Agency_A_Activity_ViewBinding(Agency_A_Activity target) {
        // This form binds against the window's decor view, so any id in the activity's content
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());

    }

    @UiThread
    public Agency_A_Activity_ViewBinding(final Agency_A_Activity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the error raised when the view is absent. The
        // view is looked up once, cast into the field, and then reused to attach the listener.
        view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back' and method 'onViewClicked'");
        target.toorbar_layout_main_back = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbar_layout_main_back'", LinearLayout.class);
        toolbarBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // step.
        target.toorbar_txt_main_title = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbar_txt_main_title'", TextView.class);

        target.agency_img8 = Utils.findRequiredViewAsType(source, R.id.agency_img8, "field 'agency_img8'", ImageView.class);

        target.agency_img2 = Utils.findRequiredViewAsType(source, R.id.agency_img2, "field 'agency_img2'", ImageView.class);

        target.agency_img3 = Utils.findRequiredViewAsType(source, R.id.agency_img3, "field 'agency_img3'", ImageView.class);

        target.agency_img4 = Utils.findRequiredViewAsType(source, R.id.agency_img4, "field 'agency_img4'", ImageView.class);

        target.agency_img5 = Utils.findRequiredViewAsType(source, R.id.agency_img5, "field 'agency_img5'", ImageView.class);

        target.agency_img6 = Utils.findRequiredViewAsType(source, R.id.agency_img6, "field 'agency_img6'", ImageView.class);

        target.agency_img7 = Utils.findRequiredViewAsType(source, R.id.agency_img7, "field 'agency_img7'", ImageView.class);

        target.agency_img1 = Utils.findRequiredViewAsType(source, R.id.agency_img1, "field 'agency_img1'", ImageView.class);

        // Both buttons follow the back row's pattern. All three listeners forward to the same
        // onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'onViewClicked'");
        target.btn_1 = Utils.castView(view, R.id.btn_1, "field 'btn_1'", Button.class);
        btn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'onViewClicked'");
        target.btn_2 = Utils.castView(view, R.id.btn_2, "field 'btn_2'", Button.class);
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local and the field is nulled first, so a second unbind sees
        // null and throws.
        Agency_A_Activity target =this.target;
        
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.toorbar_layout_main_back = null;
        target.toorbar_txt_main_title = null;
         target.agency_img8=null;
         target.agency_img2=null;
         target.agency_img3=null;
         target.agency_img4=null;
         target.agency_img5=null;
         target.agency_img6=null;
         target.agency_img7=null;
         target.agency_img1=null;
         target.btn_1=null;
         target.btn_2=null;
         target.progressbar=null;

        // Detaching the listeners means the views no longer hold the anonymous listeners, which
        // reference the activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;

        btn1View.setOnClickListener(null);
        btn1View = null;

        btn2View.setOnClickListener(null);
        btn2View = null;

    }
}
