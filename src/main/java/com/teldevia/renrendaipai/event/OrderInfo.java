/*
 * Read-only pair of an order id and display text.
 */
package com.teldevia.renrendaipai.event;

public class OrderInfo {
    private  String orderId;
    private String  showText;
    /**
     * Display text comes first and order id second, the reverse of the field order.
     */
    public OrderInfo(String  show_text, String  order_id){
        this.showText = show_text;
        this.orderId = order_id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getShowText() {
        return showText;
    }
}
