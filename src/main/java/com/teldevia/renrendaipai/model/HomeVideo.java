/*
 * Plain bean holding a response with an error code, an error message and a nested DataBean that
 * carries a picture URL and a video URL, all reached through hand-written getters and setters.
 */
package com.teldevia.renrendaipai.model;

public class HomeVideo {

    private DataBean data;
    private String errorCode;
    /**
     * errorMsg is typed Object, so it can hold any value type; callers must check its type before
     * treating it as text.
     */
    private Object errorMsg;

    public DataBean getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public static class DataBean {

        private String picUrl;
        private String videoUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
