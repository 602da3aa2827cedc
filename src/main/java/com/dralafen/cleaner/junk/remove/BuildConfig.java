package com.dralafen.cleaner.junk.remove;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dralafen.cleaner.junk.remove";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 16;

  public static final String VERSION_NAME = "1.16";

  public static final String ADMOB_BANNER_ID = "ADMOB_BANNER_ID_PLACEHOLDER";

  public static final String ADMOB_INTERESTITIAL_ID = "ADMOB_INTERSTITIAL_ID_PLACEHOLDER";

  public static final String BASE_URL = "https://api.cleaner.example";

  public static final String CONTACT_EMAIL = "support@cleaner.example";

  public static final String METRICA_KEY = "METRICA_KEY_PLACEHOLDER";

  public static final String PRIVACY_POLICY = "https://cleaner.example/privacy.html";

  public static final String TERMS = "https://cleaner.example/terms.html";
}
