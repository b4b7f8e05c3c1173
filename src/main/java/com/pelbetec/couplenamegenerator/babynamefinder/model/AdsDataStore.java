/*
 * Holds ad settings for the whole process as one lazily created instance. The unit ids, counts and
 * flags live only in memory, start from placeholder defaults, and reset when the process restarts.
 * The app-open ad id is the exception: it is stored in and read from a private SharedPreferences
 * file, so it survives restarts. getInstance is synchronized and builds the instance from the
 * application context, so no Activity is held by the static field.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.model;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsDataStore {
    private static AdsDataStore instance;

    private static final String PREFS_NAME = "AdsDataStorePrefs";
    private static final String KEY_OPEN_AD = "appOpenAdId";
    private SharedPreferences sharedPreferences;

    private String nativeAdId = "YOUR_NATIVE_AD_UNIT_ID";
    private String bannerAdId = "YOUR_BANNER_AD_UNIT_ID";
    private int backAdCount = 6;
    /**
     * Only a fallback: getAppOpenAdId returns it just when nothing is stored under KEY_OPEN_AD,
     * and setAppOpenAdId writes the preference without changing this field.
     */
    private String appOpenAdId = "YOUR_APP_OPEN_AD_UNIT_ID";
    private String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private int adShowCount = 1;
    private boolean isAdShow = true;
    private boolean isNative = true;

    private AdsDataStore(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two first calls cannot create two instances; once created, later calls
     * ignore their context argument.
     */
    public static synchronized AdsDataStore getInstance(Context context) {
        if (instance == null) {
            instance = new AdsDataStore(context.getApplicationContext());
        }
        return instance;
    }

    public String getNativeAdId() {
        return nativeAdId;
    }

    public void setNativeAdId(String nativeAdId) {
        this.nativeAdId = nativeAdId;
    }

    public String getBannerAdId() {
        return bannerAdId;
    }

    public void setBannerAdId(String bannerAdId) {
        this.bannerAdId = bannerAdId;
    }

    public int getBackAdCount() {
        return backAdCount;
    }

    public void setBackAdCount(int backAdCount) {
        this.backAdCount = backAdCount;
    }

    public String getAppOpenAdId() {
        // Reads the stored value on every call, so a value set earlier in this process or a
        // previous run takes priority over the default.
        return sharedPreferences.getString(KEY_OPEN_AD, appOpenAdId);
    }


    public void setAppOpenAdId(String appOpenAdId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_OPEN_AD, appOpenAdId);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following getAppOpenAdId already sees the new id.
        editor.apply();
    }

    public String getInterstitialAdId() {
        return interstitialAdId;
    }

    public void setInterstitialAdId(String interstitialAdId) {
        this.interstitialAdId = interstitialAdId;
    }

    public int getAdShowCount() {
        return adShowCount;
    }

    public void setAdShowCount(int adShowCount) {
        this.adShowCount = adShowCount;
    }

    public boolean isAdShow() {
        return isAdShow;
    }

    public void setAdShow(boolean adShow) {
        isAdShow = adShow;
    }

    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean aNative) {
        isNative = aNative;
    }
}
