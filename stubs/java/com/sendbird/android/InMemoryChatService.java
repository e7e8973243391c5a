// Stand-in for SendBird Chat SDK v3 (not served): the chat server side, kept in memory in this process.
// It holds users and their session tokens, group channels with members and messages, and push tokens
// per user. Other members (a therapist) post through postMessage; the app's own calls go through SendBird.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InMemoryChatService {
    static final Map<String, User> users = new HashMap<>();
    static final Map<String, GroupChannel> channels = new HashMap<>();
    static final Map<String, Set<String>> pushTokens = new HashMap<>();
    static final Map<String, SendBird.ChannelHandler> channelHandlers = new LinkedHashMap<>();
    private static long lastMessageId;
    private static long lastCreatedAt;

    private InMemoryChatService() {
    }

    static synchronized User user(String userId) {
        User user = users.get(userId);
        if (user == null) {
            user = new User(userId);
            users.put(userId, user);
        }
        return user;
    }

    /** Stores a new text message in the channel; ids and times only grow. */
    static synchronized UserMessage store(GroupChannel channel, User sender, String message, String customType, String data) {
        lastCreatedAt = Math.max(lastCreatedAt + 1, System.currentTimeMillis());
        UserMessage userMessage = new UserMessage(++lastMessageId, lastCreatedAt, customType, data, message, sender);
        channel.messages.add(userMessage);
        channel.members.add(sender.userId);
        return userMessage;
    }

    /**
     * Another member (for example the therapist) posts a message to a channel; the connected user's
     * channel handlers hear it when that user is a member.
     */
    public static UserMessage postMessage(String channelUrl, String senderId, String message, String customType, String data) {
        List<SendBird.ChannelHandler> handlers;
        GroupChannel channel;
        UserMessage userMessage;
        synchronized (InMemoryChatService.class) {
            channel = channels.get(channelUrl);
            if (channel == null) {
                channel = new GroupChannel(channelUrl);
                channels.put(channelUrl, channel);
            }
            userMessage = store(channel, user(senderId), message, customType, data);
            User current = SendBird.currentUser;
            boolean hears = current != null && !current.userId.equals(senderId) && channel.members.contains(current.userId);
            handlers = hears ? new ArrayList<>(channelHandlers.values()) : new ArrayList<SendBird.ChannelHandler>();
        }
        for (SendBird.ChannelHandler handler : handlers) {
            handler.onMessageReceived(channel, userMessage);
        }
        return userMessage;
    }

    /** The server closes the connected user's connection, as a lost network would; a later connect opens it again. */
    public static synchronized void dropConnection() {
        SendBird.currentUser = null;
    }

    /** The push tokens registered for a user (a copy). */
    public static synchronized Set<String> pushTokens(String userId) {
        Set<String> tokens = pushTokens.get(userId);
        return tokens == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(tokens);
    }

    /** The messages of a channel, oldest first (a copy). */
    public static synchronized List<BaseMessage> messages(String channelUrl) {
        GroupChannel channel = channels.get(channelUrl);
        return channel == null ? new ArrayList<BaseMessage>() : new ArrayList<>(channel.messages);
    }

    /** Forgets everything: users, channels, messages, push tokens, handlers and the connection. */
    public static synchronized void reset() {
        users.clear();
        channels.clear();
        pushTokens.clear();
        channelHandlers.clear();
        SendBird.appId = null;
        SendBird.currentUser = null;
        SendBird.pendingPushToken = null;
    }
}
