package com.teldevia.renrendaipai.event;

/**
 * The invoice saved on the invoice screen (all empty when none is wanted), posted to the order screens.
 */
public class InvoiceEvent {
    private final String invoiceId;
    private final String invoiceTitle;
    private final String invoiceType;

    public InvoiceEvent(String invoiceId, String invoiceTitle, String invoiceType) {
        this.invoiceId = invoiceId;
        this.invoiceTitle = invoiceTitle;
        this.invoiceType = invoiceType;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getTitle() {
        return invoiceTitle;
    }

    public String getType() {
        return invoiceType;
    }
}
