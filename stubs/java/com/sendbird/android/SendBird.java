// Stand-in for SendBird Chat SDK v3 (not served): the client entry point, talking to InMemoryChatService.
// connect takes the user id and session token; push tokens are kept per user; channel handlers hear
// messages other members post.
package com.sendbird.android;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class SendBird {
    static final int ERR_CONNECTION_REQUIRED = 800101;
    static final int ERR_INVALID_PARAMETER = 800110;
    static final int ERR_INVALID_ACCESS_TOKEN = 400302;

    public enum ConnectionState { CONNECTING, OPEN, CLOSED }

    public enum PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    public interface UnregisterPushTokenHandler {
        void onUnregistered(SendBirdException e);
    }

    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage);
    }

    static volatile String appId;
    static volatile User currentUser;
    static volatile String pendingPushToken;

    public static boolean init(String appId, Context context) {
        if (appId == null || appId.trim().isEmpty()) return false;
        SendBird.appId = appId;
        return true;
    }

    /** Opens a session for the user with the session token the backend issued; blank values are refused. */
    public static void connect(String userId, String accessToken, ConnectHandler handler) {
        if (appId == null) {
            handler.onConnected(null, new SendBirdException("App ID must be set with init before connecting.", ERR_INVALID_PARAMETER));
            return;
        }
        if (userId == null || userId.trim().isEmpty()) {
            handler.onConnected(null, new SendBirdException("User ID is required.", ERR_INVALID_PARAMETER));
            return;
        }
        // Any non-blank token is accepted, whereas the SDK has the server check it for the user.
        if (accessToken == null || accessToken.trim().isEmpty()) {
            handler.onConnected(null, new SendBirdException("Invalid access token.", ERR_INVALID_ACCESS_TOKEN));
            return;
        }
        User user;
        synchronized (InMemoryChatService.class) {
            user = InMemoryChatService.user(userId);
            user.accessToken = accessToken;
            currentUser = user;
            if (pendingPushToken != null) {
                keepPushToken(userId, pendingPushToken);
                pendingPushToken = null;
            }
        }
        handler.onConnected(user, null);
    }

    public static ConnectionState getConnectionState() {
        // Never reports CONNECTING, since connect completes at once here.
        return currentUser != null ? ConnectionState.OPEN : ConnectionState.CLOSED;
    }

    /** Registers the token for the connected user; before connecting it is kept and registered on connect. */
    public static void registerPushTokenForCurrentUser(String token, RegisterPushTokenWithStatusHandler handler) {
        if (token == null || token.trim().isEmpty()) {
            handler.onRegistered(PushTokenRegistrationStatus.ERROR, null);
            return;
        }
        User user;
        synchronized (InMemoryChatService.class) {
            user = currentUser;
            if (user == null) pendingPushToken = token;
            else keepPushToken(user.userId, token);
        }
        handler.onRegistered(user == null ? PushTokenRegistrationStatus.PENDING : PushTokenRegistrationStatus.SUCCESS, null);
    }

    public static void unregisterPushTokenAllForCurrentUser(UnregisterPushTokenHandler handler) {
        User user = currentUser;
        if (user == null) {
            handler.onUnregistered(new SendBirdException("Connection must be made before you unregister.", ERR_CONNECTION_REQUIRED));
            return;
        }
        synchronized (InMemoryChatService.class) {
            InMemoryChatService.pushTokens.remove(user.userId);
        }
        handler.onUnregistered(null);
    }

    public static void addChannelHandler(String identifier, ChannelHandler handler) {
        synchronized (InMemoryChatService.class) {
            InMemoryChatService.channelHandlers.put(identifier, handler);
        }
    }

    public static void removeChannelHandler(String identifier) {
        synchronized (InMemoryChatService.class) {
            InMemoryChatService.channelHandlers.remove(identifier);
        }
    }

    private static void keepPushToken(String userId, String token) {
        Set<String> tokens = InMemoryChatService.pushTokens.get(userId);
        if (tokens == null) {
            tokens = new LinkedHashSet<>();
            InMemoryChatService.pushTokens.put(userId, tokens);
        }
        tokens.add(token);
    }
}
