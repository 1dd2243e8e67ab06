package com.zenbevio.secure.model;

import java.util.Map;

public class BasicInfo {
    /** The password mode of the merchant, sent with each pay request. */
    public String mod_passwd = "";
    /** Field flags by bank code followed by card type; null when the merchant sets none. */
    public Map mAddParams;
}
