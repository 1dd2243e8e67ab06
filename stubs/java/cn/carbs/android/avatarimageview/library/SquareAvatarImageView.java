// Stand-in for SquareAvatarImageView (cn.carbs): an AvatarImageView whose height follows its width.
package cn.carbs.android.avatarimageview.library;

import android.content.Context;
import android.util.AttributeSet;

public class SquareAvatarImageView extends AvatarImageView {

    public SquareAvatarImageView(Context context) {
        super(context);
    }

    public SquareAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareAvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
