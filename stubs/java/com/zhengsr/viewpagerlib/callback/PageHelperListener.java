// Stand-in for ViewPagerHelper's PageHelperListener (com.zhengsr.viewpagerlib): fills one page's view with its data.
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public interface PageHelperListener {

    void getItemView(View view, Object data);
}
