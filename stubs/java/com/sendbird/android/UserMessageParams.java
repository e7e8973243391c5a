// Stand-in for SendBird Chat SDK v3 (not served): parameters of an outgoing text message.
package com.sendbird.android;

public class UserMessageParams extends BaseMessageParams {
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
