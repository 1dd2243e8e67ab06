/*
 * Wires JzVideoActivity to its layout. The constructor looks up the video player, the "more" text
 * and the close image in the given view. It stores the first two in the activity's fields and
 * gives all three a debouncing click listener that forwards to the activity's onClick. unbind
 * reverses this exactly once, clearing the fields and the listeners.
 */
package com.teldevia.renrendaipai.activity.JzVideo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.video.JzVideo;

public class JzVideoActivity_ViewBinding implements Unbinder {
    private JzVideoActivity activity;
    private View jzVideoView;
    private View txtMoreView;
    private View closeView;

    @UiThread
    public JzVideoActivity_ViewBinding(JzVideoActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have run
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JzVideoActivity_ViewBinding(final JzVideoActivity target, View source) {
        this.activity = target;
        View view = Utils.findRequiredView(source, R.id.jz_video, "field 'jzVideo' and method 'onClick'");
        target.jzVideo = Utils.castView(view, R.id.jz_video, "field 'jzVideo'", JzVideo.class);
        this.jzVideoView = view;
        this.jzVideoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_more, "field 'txt_more' and method 'onClick'");
        target.txt_more = Utils.castView(view, R.id.txt_more, "field 'txt_more'", TextView.class);
        this.txtMoreView = view;
        this.txtMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The close image only gets a listener; no activity field holds it.
        this.closeView = Utils.findRequiredView(source, R.id.img_guanbi, "method 'onClick'");
        this.closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JzVideoActivity target = this.activity;
        // A null activity means unbind has already run, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.jzVideo = null;
        target.txt_more = null;
        // Removing the listeners drops the anonymous classes' references to the target activity.
        this.jzVideoView.setOnClickListener(null);
        this.jzVideoView = null;
        this.txtMoreView.setOnClickListener(null);
        this.txtMoreView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
