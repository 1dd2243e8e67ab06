/*
 * Fills the ten view fields of OcrAddBidOkActivity from its layout and sends clicks on the back
 * bar, button1 and button2 to the activity's onViewClicked. Passing only the activity searches
 * from its window's decor view, while the two-argument form takes any root view. Each required
 * lookup throws if the id is absent or the view has another type, so the layout must hold all of
 * these ids. unbind clears the activity's fields and detaches the three listeners, and it may run
 * only once.
 */
package com.teldevia.renrendaipai.activity.ocr_upload;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevia.renrendaipai.R;

public class OcrAddBidOkActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    private OcrAddBidOkActivity target;

    /**
     * The three clickable views, held only so unbind can remove their listeners. They stay
     * non-null until then.
     */
    private View viewMainBack;
    private View viewButton1;
    private View viewButton2;

    @UiThread
    public OcrAddBidOkActivity_ViewBinding(OcrAddBidOkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OcrAddBidOkActivity_ViewBinding(final OcrAddBidOkActivity target, View source) {
        this.target = target;

        // Holds each clickable view between the lookup, the cast into the activity's field and the
        // listener setup.
        View view;
        target.loginImgGoback = Utils.findRequiredViewAsType(source, R.id.login_img_goback, "field 'loginImgGoback'", ImageView.class);
        target.loginTxtGoback = Utils.findRequiredViewAsType(source, R.id.login_txt_goback, "field 'loginTxtGoback'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
        target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
        viewMainBack = view;
        // Debounced, so a tap that arrives before the main thread's re-enable post has run is
        // dropped. This keeps a quick double tap on button1 or button2 from starting two
        // activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
        target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
        // Views without handlers are only assigned; they get no entry in the private fields.
        target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onViewClicked'");
        target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", Button.class);
        viewButton1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
        target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
        viewButton2 = view;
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
        // The local copy keeps the activity usable after this.target is cleared on the next lines.
        OcrAddBidOkActivity target = this.target;
        // A second call lands here and throws rather than nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on the activity's bound fields are null, so any code that runs later must not
        // assume the views are still set.
        target.loginImgGoback = null;
        target.loginTxtGoback = null;
        target.toorbarLayoutMainBack = null;
        target.toorbarTxtMainTitle = null;
        target.activityMainToolbar = null;
        target.topImg = null;
        target.title = null;
        target.content = null;
        target.button1 = null;
        target.button2 = null;

        // Detaching each listener drops its captured reference to the activity, and clearing the
        // private field releases the view itself.
        viewMainBack.setOnClickListener(null);
        viewMainBack = null;
        viewButton1.setOnClickListener(null);
        viewButton1 = null;
        viewButton2.setOnClickListener(null);
        viewButton2 = null;
    }
}
