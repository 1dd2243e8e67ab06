package com.zenbevio.secure.model;

public class RequestBeans {

    /** The order of a token sign or token pay. */
    public static class TokenPayRequest extends PayRequest {
    }
}
