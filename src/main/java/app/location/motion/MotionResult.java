/*
 * Holds one result code with its text and turns it into a "v1#code#content" string, optionally
 * dropping a repeat of the same code within 10000 of SdkCore elapsed time. The repeat state
 * (timestamp, lastType) lives in the object, so the same instance must be reused across calls for
 * the check to work.
 */
package app.location.motion;

import app.core.SdkCore;

public class MotionResult {
    public static final int CODE_1 = 1;
    public static final int CODE_MINUS_11 = -11;
    public static final int CODE_MINUS_12 = -12;
    public static final int CODE_MINUS_13 = -13;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_OK = 0;

    private String content = "";
    private long timestamp;
    private int type;
    private int lastType;

    @Override
    public MotionResult clone() {
        MotionResult result = new MotionResult();
        result.type = this.type;
        result.content = this.content;
        result.timestamp = this.timestamp;
        result.lastType = this.lastType;
        return result;
    }

    /**
     * With duplicate true, a code equal to the last one sent less than 10000 earlier returns empty
     * and keeps the stored time; with false nothing is recorded. Example: type 3, content "gps"
     * gives "v1#3#gps".
     */
    public String encode(boolean duplicate) {
        if (this.type == CODE_OK) {
            return "";
        }
        if (duplicate) {
            long time = SdkCore.getInstance().getElapsedTime();
            if (this.lastType == this.type && time - this.timestamp < 10000L) {
                return "";
            }
            this.timestamp = time;
            this.lastType = this.type;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("v1").append("#").append(this.type).append("#").append(this.content);
        return buffer.toString();
    }

    public String getContent() {
        return this.content;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Keeps timestamp and lastType, so the repeat window still applies after a reset.
     */
    public void reset() {
        this.type = CODE_OK;
        this.content = "";
    }

    public void setResult(int type, String content) {
        this.type = type;
        this.content = content;
    }
}
