// Stand-in for AvatarImageView (cn.carbs): the app uses it as a plain ImageView for avatars and pictures.
package cn.carbs.android.avatarimageview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AvatarImageView extends ImageView {

    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
