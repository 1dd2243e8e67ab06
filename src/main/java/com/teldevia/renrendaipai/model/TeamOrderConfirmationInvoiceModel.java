package com.teldevia.renrendaipai.model;

@lombok.Data
public class TeamOrderConfirmationInvoiceModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String invoiceId;
        private String invoiceTitle;
        private String invoiceType;
        private String invoiceTaxCode;
        private String invoiceAddr;
        private String invoiceMobi;
        private String invoiceBank;
        private String invoiceBankAccount;
        private String invoiceVat;
        private String postType;
        private String postContact;
        private String postMobi;
        private String postAddr;
        private String postEmail;
    }
}
