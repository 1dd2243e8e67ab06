/*
 * Holds a smaller response than ShareDialogCallbackModel: an error code and message, then a data
 * object with wxCode and ercodeUrl. Here shareOrder is a nested object carrying hbAmount, not a
 * string. Both nested levels are static classes, so each can be built without an instance of its
 * enclosing class.
 */
package com.teldevia.renrendaipai.model;

/**
 * 微信分享返回的参数 分享ercodeUrl、分享微信原始id
 */

public class ShareDialogCallbackModel2 {

    private String errorCode;
    private String errorMsg;
    /**
     * Null until setData is called; check it before reading wxCode or ercodeUrl through getData.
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

    public ShareDialogCallbackModel2.data getData() {
        return data;
    }

    public void setData(ShareDialogCallbackModel2.data data) {
        this.data = data;
    }

    public static class data{
        
        private String wxCode;
        private String ercodeUrl;
        /**
         * Unlike the string shareOrder in ShareDialogCallbackModel, this is an object. Reaching
         * hbAmount goes through getData().getShareOrder().getHbAmount(), and any step can return
         * null.
         */
        private shareOrder shareOrder;
        
        public String getWxCode() {
            return wxCode;
        }

        public void setWxCode(String wxCode) {
            this.wxCode = wxCode;
        }

        public String getErcodeUrl() {
            return ercodeUrl;
        }

        public void setErcodeUrl(String ercodeUrl) {
            this.ercodeUrl = ercodeUrl;
        }

        public ShareDialogCallbackModel2.data.shareOrder getShareOrder() {
            return shareOrder;
        }

        public void setShareOrder(ShareDialogCallbackModel2.data.shareOrder shareOrder) {
            this.shareOrder = shareOrder;
        }

        public static class shareOrder{
            public String getHbAmount() {
                return hbAmount;
            }

            public void setHbAmount(String hbAmount) {
                this.hbAmount = hbAmount;
            }

            /**
             * Declared after its accessors; where a field sits in the class body does not affect
             * them.
             */
            private String hbAmount;
        }
    }
}
