/*
 * Bundles a success flag, a token string and a message, set by the constructor and read back
 * through package-private getters.
 */
package com.garlerex.connector;

final class LoginResult {

    private boolean success;
    private String token;
    private String message;

    LoginResult(boolean success, String token, String message) {
        this.success = success;
        this.token = token;
        this.message = message;
    }

    final boolean isSuccess() {
        return success;
    }

    final String getToken() {
        return token;
    }

    final String getMessage() {
        return message;
    }
}
