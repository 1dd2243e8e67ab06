package com.teldevia.renrendaipai.ui.myneed.order.bean;

/**
 * One step of an order's progress line: its title (the order detail screen sets it as the label).
 */
public class StepItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabel(String label) {
        this.title = label;
    }
}
