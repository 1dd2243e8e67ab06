package com.zenbevio.secure.model;

/** The answer to a token sign or pay init, filled by field name. */
public class TokenSignInitDomain {
    public String ret_code;
    public String ret_msg;
    public String token;
}
