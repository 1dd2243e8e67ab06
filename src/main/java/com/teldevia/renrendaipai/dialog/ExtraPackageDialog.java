/*
 * Presents an extra package offer in a dialog that neither the back key nor an outside touch can
 * cancel: package name, an avatar loaded by Glide, a compensation line and two amounts. createView
 * inflates the layout and stores its views in fields. setListeners and bindData read those fields,
 * so both need createView to have run first. Clicks on the top area and on the delete icon go to
 * the listeners stored by setButtonListeners, or close the dialog when no listener is stored.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.model.ApplyExtraPackageModel;

import java.text.DecimalFormat;

public class ExtraPackageDialog extends BaseDialog2<ExtraPackageDialog> {
    private RelativeLayout topLayout;


    private SquareAvatarImageView avatarImage;
    private ImageView buttonImage;
    private ImageView deleteImage;
    private TextView packageNameText;
    private TextView compensationText;
    private TextView oldPackageText;
    private TextView discountText;
    private ApplyExtraPackageModel packageModel;
    protected DialogClickListener topClickListener;
    protected DialogClickListener deleteClickListener;
    protected DialogClickListener defaultClickListener;
    /**
     * Pattern "0" prints whole numbers with no decimals. DecimalFormat rounds half-even by
     * default, so 199.6 becomes "200" and 12.5 becomes "12".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0");

    public ExtraPackageDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        // With both cancel flags false, the dialog closes only through dismiss(), either in the
        // click handlers below or from the caller.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View inflate = View.inflate(context, R.layout.dialog_liyu, null);
        topLayout = (RelativeLayout) ViewFinder.find(inflate, R.id.show_top);
        avatarImage = (SquareAvatarImageView) ViewFinder.find(inflate, R.id.page_icon);
        packageNameText = (TextView) ViewFinder.find(inflate, R.id.packageName);
        compensationText = (TextView) ViewFinder.find(inflate, R.id.txt_compensation);

        oldPackageText = (TextView) ViewFinder.find(inflate, R.id.txt_package_old);
        discountText = (TextView) ViewFinder.find(inflate, R.id.txt_package_discount);
        deleteImage = (ImageView) ViewFinder.find(inflate, R.id.img_delete);
        buttonImage = (ImageView) ViewFinder.find(inflate, R.id.img_btn);
        // The ARGB string has alpha 00, so the rounded background is fully transparent. Its corner
        // radius is 5 dp, converted to pixels by dpToPx.
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5.0f)));

        return inflate;
    }


    @Override
    public void setListeners() {

        // The listener is looked up when the click happens, not when it is wired, so listeners
        // stored by setButtonListeners after setListeners still take effect.
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topClickListener != null) {
                    topClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });

        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    deleteClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Writes into the stored views, so createView must have run. Every getData() call must return
     * non-null, and it is called once per field. Glide loads the head image into the avatar view
     * asynchronously.
     */
    public void bindData(ApplyExtraPackageModel applyExtraPackageModel) {
        this.packageModel = applyExtraPackageModel;
        this.packageNameText.setText(applyExtraPackageModel.getData().getPackageName());
        Glide.with(context).load(applyExtraPackageModel.getData().getHeadUrl()).into(avatarImage);
        // The compensation amount is rounded by priceFormat and placed between fixed text. For
        // example, an amount of 50.0 shows as "50" in the middle of that text.
        this.compensationText.setText("6次不中赔付" + priceFormat.format(applyExtraPackageModel.getData().getCompensateAmount()) + "元");
        this.oldPackageText.setText(priceFormat.format(applyExtraPackageModel.getData().getPackageAmount()));
        this.discountText.setText(priceFormat.format(applyExtraPackageModel.getData().getDiscountAmount()));
    }

    // One listener fills only the last slot; two or three fill the slots in order.
    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Zero or more than three listeners throw IllegalStateException before any field changes.
        // Slots a call does not fill keep their earlier values, so a one-listener call made after
        // a two-listener call leaves the top and delete listeners in place.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        if (onBtnClickLs.length == 1) {
            defaultClickListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            topClickListener = onBtnClickLs[0];
            deleteClickListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            topClickListener = onBtnClickLs[0];
            deleteClickListener = onBtnClickLs[1];
            defaultClickListener = onBtnClickLs[2];
        }
    }
}
