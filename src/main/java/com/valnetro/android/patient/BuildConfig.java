package com.valnetro.android.patient;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean RELEASE = true;
  public static final String APPLICATION_ID = "com.valnetro.android.patient.fp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fp";
  public static final int VERSION_CODE = 224;
  public static final String VERSION_NAME = "3.6.2";
  public static final String IDENTITY_POOL_ID = "IDENTITY_POOL_ID_PLACEHOLDER";
  public static final String BUCKET_NAME = "example-bucket";
  public static final String API_BASE_URL = "https://backend.example/api/";
  public static final String S3_ENDPOINT = "s3.eu-central-1.amazonaws.com";
  public static final boolean showOnboarding = false;
  public static final String trackingName = "fp";
  public static final String appVariationSuffix = ".fp";
}
