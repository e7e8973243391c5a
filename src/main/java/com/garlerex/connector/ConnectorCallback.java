package com.garlerex.connector;

/**
 * Receives the outcome of a direct data source connection (Connector.handleDataSourceDirectConnection).
 */
public interface ConnectorCallback {

    /**
     * The connection page reported a status.
     *
     * @param accessToken The user's access token
     * @param requestType The platform value the connection was started with
     * @param success True when the data source was connected
     * @param message The status reported by the page
     */
    void onResult(String accessToken, int requestType, boolean success, String message);

    /**
     * The connection page came back without a usable status.
     */
    void onError(String accessToken, int requestType, String message);
}
