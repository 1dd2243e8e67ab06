// Stand-in for the ABC bank app caller: the ABC app is never installed here.
package com.example.caller;

import android.content.Context;

public class BankABCCaller {

    public static boolean isBankABCAvaiable(Context context) {
        return false;
    }

    /** Would open the ABC app to pay the token; with no app there is nothing to open. */
    public static void startBankABC(Context context, String packageName, String returnActivity, String method, String token) {
    }
}
