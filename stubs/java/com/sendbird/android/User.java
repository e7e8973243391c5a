// Stand-in for SendBird Chat SDK v3 (not served): a chat user as the in-memory service knows it.
package com.sendbird.android;

public class User {
    final String userId;
    String accessToken;

    User(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        // Gives the user id where the SDK gives the user's set nickname.
        return userId;
    }

    public String getProfileUrl() {
        return "";
    }
}
