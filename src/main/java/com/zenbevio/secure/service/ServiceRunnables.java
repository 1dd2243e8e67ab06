package com.zenbevio.secure.service;

import android.content.Intent;
import android.net.Uri;

/** Work the bank providers start on their own threads. */
public class ServiceRunnables {

    /** Opens the CCB app with the pay parameters, on the main thread, and marks the payment started. */
    public static class CcbPayRunnable implements Runnable {
        private final BasePayService service;
        private final String params;

        public CcbPayRunnable(BasePayService service, String params) {
            this.service = service;
            this.params = params;
        }

        @Override
        public void run() {
            service.activity.runOnUiThread(() -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mbspay:?" + params));
                service.activity.startActivity(intent);
                service.started = true;
            });
        }
    }
}
