// Stand-in for SendBird Chat SDK v3 (not served): a channel that keeps the messages sent to it in memory.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseChannel {
    public interface SendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }

    final String url;
    final Set<String> members = new LinkedHashSet<>();
    final List<BaseMessage> messages = new ArrayList<>();

    BaseChannel(String url) {
        this.url = url;
    }

    /** Keeps the message under the connected user's name and hands it back through the handler. */
    public UserMessage sendUserMessage(UserMessageParams params, SendUserMessageHandler handler) {
        User sender = SendBird.currentUser;
        if (sender == null) {
            handler.onSent(null, new SendBirdException("Connection must be made before you send message.", SendBird.ERR_CONNECTION_REQUIRED));
            return null;
        }
        UserMessage message = InMemoryChatService.store((GroupChannel) this, sender, params.message, params.customType, null);
        // The handler runs before this method returns, on the caller's thread, whereas the SDK
        // calls it later, once the server has answered.
        handler.onSent(message, null);
        return message;
    }
}
