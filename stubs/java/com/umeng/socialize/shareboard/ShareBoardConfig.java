// Stand-in for Umeng share's ShareBoardConfig (com.umeng.socialize): how the share board looks.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int BG_SHAPE_CIRCULAR = 1;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }
}
