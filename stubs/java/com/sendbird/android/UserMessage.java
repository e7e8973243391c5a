// Stand-in for SendBird Chat SDK v3 (not served): a text message with its sender.
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    private final String message;
    private final User sender;

    UserMessage(long messageId, long createdAt, String customType, String data, String message, User sender) {
        super(messageId, createdAt, customType, data);
        this.message = message;
        this.sender = sender;
    }

    public String getMessage() {
        return message;
    }

    public User getSender() {
        return sender;
    }
}
