// Stand-in for AndPermission's Request (com.yanzhenjie.permission 1.0.x): a runtime-permission request being built.
package com.yanzhenjie.permission;

public interface Request {

    Request requestCode(int requestCode);

    Request permission(String... permissions);

    void send();
}
