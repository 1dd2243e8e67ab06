// Stand-in for ViewPagerHelper's PageBean (com.zhengsr.viewpagerlib): the pages' data and their indicator.
package com.zhengsr.viewpagerlib.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PageBean {

    public final List<?> datas;
    public final View indicator;

    PageBean(List<?> datas, View indicator) {
        this.datas = datas == null ? new ArrayList<Object>() : datas;
        this.indicator = indicator;
    }

    public static class Builder<T> {
        private List<? extends T> datas;
        private View indicator;

        public Builder<T> setDataObjects(List<? extends T> datas) {
            this.datas = datas;
            return this;
        }

        public Builder<T> setIndicator(View indicator) {
            this.indicator = indicator;
            return this;
        }

        public PageBean builder() {
            return new PageBean(datas, indicator);
        }
    }
}
