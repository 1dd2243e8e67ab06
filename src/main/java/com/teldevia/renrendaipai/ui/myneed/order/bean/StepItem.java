package com.teldevia.renrendaipai.ui.myneed.order.bean;

/**
 * One step of an order's progress line: its title and its label.
 */
public class StepItem {
    private String title;
    private String label;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
