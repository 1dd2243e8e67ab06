// Stand-in for the CCB net-pay SDK's message reminder: only its listener type is used.
package com.ccb.ccbnetpay.util;

public class SyncMessageReminder {

    public interface OnSyncMessageReceivedListener {
        void receivedMessage(int whatMessage, String signId);
    }
}
