package com.zenbevio.secure.model;

import java.util.HashMap;

/** The card a sign (bind) order names, and the bank's service phone. */
public class SignCardMode {
    public String cardtype;
    public String bank_para;
    public String bankname;
    public String service_phone;
    public HashMap idtype_list;
}
