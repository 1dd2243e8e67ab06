/*
 * Shows a full-width dialog that names a best combination, taking the agent name and strategy name
 * from a BestCombinationModel. createView inflates the layout and caches the two text views, and
 * setCombination writes into them, so it must come after createView. setListeners attaches
 * nothing, and of the cancel settings only outside touches are turned off here.
 */
package com.teldevia.renrendaipai.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.model.BestCombinationModel;

public class BestCombinationDialog extends BaseDialog2<BestCombinationDialog> {
    private TextView pkNameText, strategyNameText;

    protected DialogClickListener confirmListener, cancelListener, extraListener;

    public BestCombinationDialog(Context context) {
        super(context);
    }

    /**
     * Listeners are sorted by count into confirm, cancel and extra as in the other dialogs, and a
     * count outside 1 to 3 throws. setListeners in this class attaches none of them to a view.
     */
    public void setBtnClickListeners(DialogClickListener... onBtnClickLs) {
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        if (onBtnClickLs.length == 1) {
            extraListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            confirmListener = onBtnClickLs[0];
            cancelListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            confirmListener = onBtnClickLs[0];
            cancelListener = onBtnClickLs[1];
            extraListener = onBtnClickLs[2];
        }
    }

    @Override
    public View createView() {
        widthScale(1f);
        // setCancelable is not called here, so only the outside-touch path is switched off by this
        // class.
        setCanceledOnTouchOutside(false);

        View inflate = View.inflate(context,
                R.layout.dialog_bestcombination, null);

        pkNameText = (TextView) ViewFinder.find(inflate, R.id.txt_best_pkname);
        strategyNameText = (TextView) ViewFinder.find(inflate, R.id.txt_best_strategyName);

        float radius = dpToPx(5);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), radius));
        return inflate;
    }

    @Override
    public void setListeners() {

    }

    public void setCombination(BestCombinationModel combinationModel) {
        // Both lines call getData(). A null model or null data throws NullPointerException on the
        // first line, before either text view changes.
        pkNameText.setText(combinationModel.getData().getAgentName());
        strategyNameText.setText(combinationModel.getData().getStrategyName());
    }
}
