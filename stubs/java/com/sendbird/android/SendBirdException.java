// Stand-in for SendBird Chat SDK v3 (not served): the SDK's error type, with a message and a code.
package com.sendbird.android;

public class SendBirdException extends Exception {
    private int code;

    public SendBirdException(String message) {
        super(message);
    }

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
