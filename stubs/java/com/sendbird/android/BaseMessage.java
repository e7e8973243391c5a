// Stand-in for SendBird Chat SDK v3 (not served): a message kept by the in-memory chat service.
package com.sendbird.android;

public abstract class BaseMessage {
    final long messageId;
    final long createdAt;
    final String customType;
    final String data;

    BaseMessage(long messageId, long createdAt, String customType, String data) {
        this.messageId = messageId;
        this.createdAt = createdAt;
        this.customType = customType;
        this.data = data == null ? "" : data;
    }

    public long getMessageId() {
        return messageId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCustomType() {
        return customType;
    }

    /** The message's data field; "" when the sender set none. */
    public String getData() {
        return data;
    }
}
