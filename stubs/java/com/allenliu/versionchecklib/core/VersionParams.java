// Stand-in for CheckVersionLib v1's VersionParams (com.allenliu.versionchecklib): where to ask for the version, which service reads the answer, which screen offers the update.
package com.allenliu.versionchecklib.core;

import java.io.Serializable;

public class VersionParams implements Serializable {

    String requestUrl;
    Class<? extends AVersionService> service;
    boolean showNotification;
    Class<?> customDownloadActivityClass = VersionDialogActivity.class;

    public static class Builder {
        private final VersionParams params = new VersionParams();

        public Builder setRequestUrl(String requestUrl) {
            params.requestUrl = requestUrl;
            return this;
        }

        public Builder setService(Class<? extends AVersionService> service) {
            params.service = service;
            return this;
        }

        public Builder setShowNotification(boolean showNotification) {
            params.showNotification = showNotification;
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<?> activityClass) {
            params.customDownloadActivityClass = activityClass;
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
