/*
 * Holds a boxed Boolean loggedIn flag, so it may be null; unboxing a null getLoggedIn result
 * throws NullPointerException.
 */
package com.teldevia.renrendaipai.event;

public class LoginState {
    private Boolean loggedIn;

    public LoginState(Boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public Boolean getLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
