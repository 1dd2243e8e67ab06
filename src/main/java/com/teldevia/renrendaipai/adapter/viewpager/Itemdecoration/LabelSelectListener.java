/*
 * Reports a selected label by its index and its text.
 */
package com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration;

public interface LabelSelectListener {

    void onSelected(int selectedIndex,String name);
}
