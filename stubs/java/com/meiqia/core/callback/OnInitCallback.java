// Stand-in for Meiqia's OnInitCallback (customer-chat service).
package com.meiqia.core.callback;

public interface OnInitCallback {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
