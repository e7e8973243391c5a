// Stand-in for SendBird Chat SDK v3 (not served): a group channel with members, held by the in-memory service.
package com.sendbird.android;

public class GroupChannel extends BaseChannel {
    public interface GroupChannelGetHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelRefreshHandler {
        void onResult(SendBirdException e);
    }

    GroupChannel(String url) {
        super(url);
    }

    /** Opens the channel of this url for the connected user, who becomes a member of it. */
    public static void getChannel(String channelUrl, GroupChannelGetHandler handler) {
        User user = SendBird.currentUser;
        if (user == null) {
            handler.onResult(null, new SendBirdException("Connection must be made before you get a channel.", SendBird.ERR_CONNECTION_REQUIRED));
            return;
        }
        if (channelUrl == null || channelUrl.trim().isEmpty()) {
            handler.onResult(null, new SendBirdException("Channel URL is required.", SendBird.ERR_INVALID_PARAMETER));
            return;
        }
        GroupChannel channel;
        // Unlike the SDK, which only fetches an existing channel, this creates the channel for an
        // unknown url and makes the caller a member.
        synchronized (InMemoryChatService.class) {
            channel = InMemoryChatService.channels.get(channelUrl);
            if (channel == null) {
                channel = new GroupChannel(channelUrl);
                InMemoryChatService.channels.put(channelUrl, channel);
            }
            channel.members.add(user.userId);
        }
        handler.onResult(channel, null);
    }

    public void refresh(GroupChannelRefreshHandler handler) {
        // Only the connection is checked; nothing is reloaded.
        handler.onResult(SendBird.currentUser == null
                ? new SendBirdException("Connection must be made before you refresh a channel.", SendBird.ERR_CONNECTION_REQUIRED)
                : null);
    }

    public int getMemberCount() {
        synchronized (InMemoryChatService.class) {
            return members.size();
        }
    }

    public PreviousMessageListQuery createPreviousMessageListQuery() {
        return new PreviousMessageListQuery(this);
    }
}
