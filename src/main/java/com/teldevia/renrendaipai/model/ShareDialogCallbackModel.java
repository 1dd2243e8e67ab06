/*
 * Holds a response made of an error code, a message and a nested data object of share-related
 * fields. Every class here has hand-written getters and setters and declares no constructor, so
 * each gets the default no-argument one. Every detail is a String, including flags and amounts, so
 * callers parse or compare the text themselves.
 */
package com.teldevia.renrendaipai.model;

public class ShareDialogCallbackModel {

    private String errorCode;
    private String errorMsg;
    /**
     * The field and its type share the name data; Java keeps type names and variable names apart,
     * so this declaration compiles.
     */
    private data data;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the held object itself, not a copy, so changes made through it show up in this
     * model; it is null until setData is called.
     */
    public ShareDialogCallbackModel.data getData() {
        return data;
    }

    public void setData(ShareDialogCallbackModel.data data) {
        this.data = data;
    }

    /**
     * Static, so it can be created on its own, without an enclosing ShareDialogCallbackModel
     * instance.
     */
    public static class data{

        private String shared;
        private String platform;
        private String expire;
        /**
         * Flags such as shared and hasCoupon are text, not boolean: any check must compare
         * strings, and null means the value was never set.
         */
        private String hasCoupon;
        private String shareOrder;
        private String wxCode;
        /**
         * Amounts are text; parse them, for example new BigDecimal("5.00"), before any arithmetic,
         * and expect an exception on an empty or non-numeric string.
         */
        private String amount;
        private String ercodeUrl;
        private String hbAmount;

        public String getShared() {
            return shared;
        }

        public void setShared(String shared) {
            this.shared = shared;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public String getHasCoupon() {
            return hasCoupon;
        }

        public void setHasCoupon(String hasCoupon) {
            this.hasCoupon = hasCoupon;
        }

        public String getShareOrder() {
            return shareOrder;
        }

        public void setShareOrder(String shareOrder) {
            this.shareOrder = shareOrder;
        }

        public String getWxCode() {
            return wxCode;
        }

        public void setWxCode(String wxCode) {
            this.wxCode = wxCode;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getErcodeUrl() {
            return ercodeUrl;
        }

        public void setErcodeUrl(String ercodeUrl) {
            this.ercodeUrl = ercodeUrl;
        }

        public String getHbAmount() {
            return hbAmount;
        }

        public void setHbAmount(String hbAmount) {
            this.hbAmount = hbAmount;
        }
    }
}
