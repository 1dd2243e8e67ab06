package com.teldevia.renrendaipai.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The app's video player: JiaoZi's standard player, with its thumbnail.
 */
public class JzVideo extends JZVideoPlayerStandard {
    public JzVideo(Context context) {
        super(context);
    }

    public JzVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
