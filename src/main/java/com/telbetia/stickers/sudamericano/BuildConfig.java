package com.telbetia.stickers.sudamericano;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telbetia.stickers.america";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "america";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "2.10";
  public static final String CONTENT_PROVIDER_AUTHORITY = "com.telbetia.stickers.america.stickercontentprovider";
  public static final String SERVER_BASE_URL = "https://content.example/packs/";
  public static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
  public static final String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
  public static final String MEME_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
  public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
}
