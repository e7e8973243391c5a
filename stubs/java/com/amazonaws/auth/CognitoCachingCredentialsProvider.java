/*
 * Stand-in for Amazon Cognito sign-in (the identity service can't be had): a plain credentials provider in
 * place of the SDK's CognitoCachingCredentialsProvider (this class comes first on the class path), which would
 * ask Cognito for an identity and temporary AWS keys. It hands out fixed keys of the identity pool, which the
 * S3 stand-in (stubs/backend S3StandIn) accepts unchecked. Only what ApplicationModule and the S3 client call.
 */
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider implements AWSCredentialsProvider {

    private final String identityPoolId;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.identityPoolId = identityPoolId;
    }

    @Override
    public AWSCredentials getCredentials() {
        return new BasicAWSCredentials("stand-in:" + identityPoolId, "stand-in-secret");
    }

    /**
     * Does nothing here, while the SDK's provider drops its cached session and fetches fresh
     * credentials from Cognito.
     */
    @Override
    public void refresh() {
    }
}
