/*
 * Wires the views of an inflated layout into a HomeMoreFragment and sends clicks on thirteen of
 * them to its one onViewClicked(View) handler, which tells them apart by the view passed in. The
 * constructor finds each view in source by resource id. It stores ten of the clickable views and
 * three display-only views in the fragment's fields, and keeps its own reference to every
 * clickable view. unbind() later uses those references to remove the listeners and clears the
 * fragment's fields, and it may run only once per binding.
 */
package com.teldevia.renrendaipai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class HomeMoreFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null by unbind(), which is how a second unbind() call
     * is detected.
     */
    private HomeMoreFragment target;

    /**
     * These thirteen fields keep each clickable view only so unbind() can detach its listener.
     * layout_more7, layout_more2 and layout_more3 have no field on the fragment, so these are the
     * only references to them here.
     */
    private View layoutMore10View;
    private View layoutMore13View;
    private View layoutMore1View;
    private View layoutMore8View;
    private View layoutHelpView;
    private View layoutMore12View;
    private View layoutYsView;
    private View layoutYhView;
    private View layoutDestroyView;
    private View txtIcpView;
    private View layoutMore7View;
    private View layoutMore2View;
    private View layoutMore3View;

    /**
     * Must run on the UI thread after source has been inflated. A missing id makes
     * Utils.findRequiredView throw an IllegalStateException that quotes the description string,
     * and Utils.castView throws when the view found is not of the named class. So a layout change
     * that drops or retypes one of these views fails here, not later through a null field.
     */
    @UiThread
    public HomeMoreFragment_ViewBinding(final HomeMoreFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for this id says which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.layout_more10, "field 'layout_more10' and method 'onViewClicked'");
        target.layout_more10 = Utils.castView(view, R.id.layout_more10, "field 'layout_more10'", RelativeLayout.class);
        layoutMore10View = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. The
        // clicked view p0 is passed on so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_more13, "field 'layout_more13' and method 'onViewClicked'");
        target.layout_more13 = Utils.castView(view, R.id.layout_more13, "field 'layout_more13'", RelativeLayout.class);
        layoutMore13View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_more1, "field 'layout_more1' and method 'onViewClicked'");
        target.layout_more1 = Utils.castView(view, R.id.layout_more1, "field 'layout_more1'", RelativeLayout.class);
        layoutMore1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_more8, "field 'layout_more8' and method 'onViewClicked'");
        target.layout_more8 = Utils.castView(view, R.id.layout_more8, "field 'layout_more8'", RelativeLayout.class);
        layoutMore8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_help, "field 'layout_help' and method 'onViewClicked'");
        target.layout_help = Utils.castView(view, R.id.layout_help, "field 'layout_help'", RelativeLayout.class);
        layoutHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // txt_versioncode, like img_more12 and switch_notify below, only fills a field. No
        // listener is attached and no view reference is kept, because unbind() has no listener to
        // remove for it.
        target.txt_versioncode = Utils.findRequiredViewAsType(source, R.id.txt_versioncode, "field 'txt_versioncode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_more12, "field 'layout_more12' and method 'onViewClicked'");
        target.layout_more12 = Utils.castView(view, R.id.layout_more12, "field 'layout_more12'", RelativeLayout.class);
        layoutMore12View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.img_more12 = Utils.findRequiredViewAsType(source, R.id.img_more12, "field 'img_more12'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_ys, "field 'layout_ys' and method 'onViewClicked'");
        target.layout_ys = Utils.castView(view, R.id.layout_ys, "field 'layout_ys'", RelativeLayout.class);
        layoutYsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_yh, "field 'layout_yh' and method 'onViewClicked'");
        target.layout_yh = Utils.castView(view, R.id.layout_yh, "field 'layout_yh'", RelativeLayout.class);
        layoutYhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_destroy, "field 'layout_destroy' and method 'onViewClicked'");
        target.layout_destroy = Utils.castView(view, R.id.layout_destroy, "field 'layout_destroy'", RelativeLayout.class);
        layoutDestroyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.switch_notify = Utils.findRequiredViewAsType(source, R.id.switch_notify, "field 'switch_notify'", Switch.class);
        // txt_icp is the only clickable view cast to TextView; the other clickable views stored in
        // fields are cast to RelativeLayout.
        view = Utils.findRequiredView(source, R.id.txt_icp, "field 'txt_icp' and method 'onViewClicked'");
        target.txt_icp = Utils.castView(view, R.id.txt_icp, "field 'txt_icp'", TextView.class);
        txtIcpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layout_more7, layout_more2 and layout_more3 are bound for clicks only. The description
        // has no field name, and nothing is written to the fragment.
        view = Utils.findRequiredView(source, R.id.layout_more7, "method 'onViewClicked'");
        layoutMore7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_more2, "method 'onViewClicked'");
        layoutMore2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_more3, "method 'onViewClicked'");
        layoutMore3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMoreFragment target = this.target;
        // A second call finds target already null and throws, instead of touching the views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first marks the binding as spent before any field is touched.
        this.target = null;

        // Nulling the fragment's fields drops its references to the old view hierarchy, so those
        // views can be collected while the fragment object lives on.
        target.layout_more10 = null;
        target.layout_more13 = null;
        target.layout_more1 = null;
        target.layout_more8 = null;
        target.layout_help = null;
        target.txt_versioncode = null;
        target.layout_more12 = null;
        target.img_more12 = null;
        target.layout_ys = null;
        target.layout_yh = null;
        target.layout_destroy = null;
        target.switch_notify = null;
        target.txt_icp = null;

        // Each clickable view loses its listener before its reference is dropped, because the
        // anonymous listeners capture the target fragment. The order of these pairs does not
        // matter.
        layoutMore10View.setOnClickListener(null);
        layoutMore10View = null;
        layoutMore13View.setOnClickListener(null);
        layoutMore13View = null;
        layoutMore1View.setOnClickListener(null);
        layoutMore1View = null;
        layoutMore8View.setOnClickListener(null);
        layoutMore8View = null;
        layoutHelpView.setOnClickListener(null);
        layoutHelpView = null;
        layoutMore12View.setOnClickListener(null);
        layoutMore12View = null;
        layoutYsView.setOnClickListener(null);
        layoutYsView = null;
        layoutYhView.setOnClickListener(null);
        layoutYhView = null;
        layoutDestroyView.setOnClickListener(null);
        layoutDestroyView = null;
        txtIcpView.setOnClickListener(null);
        txtIcpView = null;
        layoutMore7View.setOnClickListener(null);
        layoutMore7View = null;
        layoutMore2View.setOnClickListener(null);
        layoutMore2View = null;
        layoutMore3View.setOnClickListener(null);
        layoutMore3View = null;
    }
}
