package com.zenbevio.secure.model;

/**
 * The order the app hands to the pay service, filled from its JSON by field name.
 */
public class PayRequest {
    public String oid_partner;
    public String oid_userno;
    public String no_order;
    public String money_order;
    public String name_goods;
    public String pay_product;
    public String acct_name;
    public String id_no;
    public String bank_no;
    /** "1" locks the prefilled name and ID number. */
    public String flag_modify = "0";
    public String repayment_plan;
    public String fund_name;
    public String fund_no;
    public String sign_mode;
    /** A bank that pays through its own app or page: ICBC, CCB, ABC or CMB. */
    public String pay_way_provider;
    /** The order JSON as received. */
    public String mPayOrder;
}
