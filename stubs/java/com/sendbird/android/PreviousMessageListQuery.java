// Stand-in for SendBird Chat SDK v3 (not served): pages back through a channel's kept messages, newest first.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreviousMessageListQuery {
    public interface MessageListQueryResult {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    private final GroupChannel channel;
    private long before = Long.MAX_VALUE;
    private volatile boolean loading;

    PreviousMessageListQuery(GroupChannel channel) {
        this.channel = channel;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Hands back up to limit messages older than those this query returned before; with reverse the
     * newest comes first, otherwise the oldest.
     */
    public void load(int limit, boolean reverse, MessageListQueryResult handler) {
        if (SendBird.currentUser == null) {
            handler.onResult(null, new SendBirdException("Connection must be made before you load messages.", SendBird.ERR_CONNECTION_REQUIRED));
            return;
        }
        loading = true;
        List<BaseMessage> page = new ArrayList<>();
        synchronized (InMemoryChatService.class) {
            for (int i = channel.messages.size() - 1; i >= 0 && page.size() < limit; i--) {
                BaseMessage message = channel.messages.get(i);
                if (message.createdAt < before) page.add(message);
            }
            if (!page.isEmpty()) before = page.get(page.size() - 1).createdAt;
        }
        if (!reverse) Collections.reverse(page);
        loading = false;
        // The page arrives before load returns, on the caller's thread, not later as it does from
        // the SDK.
        handler.onResult(page, null);
    }
}
