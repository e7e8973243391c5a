package com.garlerex.connector;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

public class UserSynchronizationService extends WearableListenerService {

    static Context appContext;
    private static char[] table = {};
    private static char gridSize = '\u0005';

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        Log.d(UserSynchronizationService.class.getSimpleName(), decode(19, (byte) 51, "").intern() + messageEvent.getPath());

        Credentials credentials = new Credentials();
        String accessToken = credentials.getAccessToken();
        String appId = credentials.getAppId();

        if (accessToken != null) {
            if (messageEvent.getPath().equals(decode(21, (byte) 49, "").intern())) {
                byte[] payload = AuthPayload.toJsonBytes(new AuthPayload(accessToken, appId));
                GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                        .addApi(Wearable.API)
                        .build();
                googleApiClient.blockingConnect();
                Wearable.MessageApi.sendMessage(googleApiClient, messageEvent.getSourceNodeId(), decode(23, (byte) 124, "").intern(), payload);
                googleApiClient.disconnect();
            }
        } else {
            Log.w(UserSynchronizationService.class.getSimpleName(), decode(18, (byte) 17, "").intern());
        }
    }

    // Decodes char pairs through a square lookup table of side gridSize; equal pairs are only shifted.
    private static String decode(int length, byte shift, String encoded) {
        char[] chars = encoded.toCharArray();
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = chars[i];
                char second = chars[i + 1];
                if (first == second) {
                    result[i] = (char) (first - shift);
                    result[i + 1] = (char) (second - shift);
                    continue;
                }
                int firstRow = first / gridSize;
                int firstCol = first % gridSize;
                int secondRow = second / gridSize;
                int secondCol = second % gridSize;
                if (firstCol == secondCol) {
                    int newFirstRow = (firstRow + gridSize - 1) % gridSize;
                    int newSecondRow = (secondRow + gridSize - 1) % gridSize;
                    result[i] = table[newFirstRow * gridSize + firstCol];
                    result[i + 1] = table[newSecondRow * gridSize + secondCol];
                } else if (firstRow == secondRow) {
                    int newFirstCol = (firstCol + gridSize - 1) % gridSize;
                    int newSecondCol = (secondCol + gridSize - 1) % gridSize;
                    result[i] = table[firstRow * gridSize + newFirstCol];
                    result[i + 1] = table[secondRow * gridSize + newSecondCol];
                } else {
                    result[i] = table[firstRow * gridSize + secondCol];
                    result[i + 1] = table[secondRow * gridSize + firstCol];
                }
            }
        }
        return new String(result);
    }
}
