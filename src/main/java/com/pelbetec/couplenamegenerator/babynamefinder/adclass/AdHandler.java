/*
 * Places Google Mobile Ads into the app's screens, reading the AdsDataStore singleton on every
 * call to decide whether to request an ad and which unit id to use. Banner and native ads fill a
 * caller's FrameLayout, or hide it when that kind of ad is off or fails. Interstitials are
 * rationed by two static counters that live for the whole process and are shared by all screens.
 * Both interstitial entry points end in loadAndShowInterstitial, which reports back through the
 * caller's AdListener, so the caller moves on only from that callback.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.adclass;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.model.AdsDataStore;

/**
 * Banner, native and interstitial ads, following the settings in AdsDataStore. With isAdShow
 * off no ad is requested at all.
 */
public class AdHandler {

    /**
     * Counts showInterAd calls since the last interstitial request and goes back to 0 when one is
     * requested. With getAdShowCount() 2: call one gives 1, which is below 2, so it is skipped;
     * call two gives 2, so the count resets and an ad loads. A limit of 0 or 1 loads on every
     * call. The count still rises while ads are off, so the first call after they are turned on
     * may request one at once.
     */
    private static int interCount = 0;
    /**
     * Kept apart from interCount so that back presses and forward taps each build toward their own
     * limit.
     */
    private static int backInterCount = 0;

    /**
     * Hides the container when ads are off. Otherwise each call builds a new AdView that replaces
     * whatever the container held.
     */
    public static void loadBanner(Activity activity, FrameLayout container, AdSize adSize) {
        AdsDataStore adsDataStore = AdsDataStore.getInstance(activity);
        if (!adsDataStore.isAdShow()) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adsDataStore.getBannerAdId());
        // Clearing first keeps repeated calls from stacking several banners in one container.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a native ad into the container where native ads are on; the container is hidden when
     * none is shown.
     */
    public static void loadNativeAd(Activity activity, FrameLayout container) {
        AdsDataStore adsDataStore = AdsDataStore.getInstance(activity);
        // A native ad needs both the global switch and the native switch to be on.
        if (!adsDataStore.isAdShow() || !adsDataStore.isNative()) {
            container.setVisibility(View.GONE);
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, adsDataStore.getNativeAdId())
                .forNativeAd(nativeAd -> {
                    // Inflated without attaching, because it is added by hand below after the old
                    // content is cleared.
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.adv_layout, container, false);
                    TextView headline = adView.findViewById(R.id.ad_headline);
                    TextView body = adView.findViewById(R.id.ad_body);
                    TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
                    headline.setText(nativeAd.getHeadline());
                    body.setText(nativeAd.getBody());
                    callToAction.setText(nativeAd.getCallToAction());
                    // The asset views are registered before setNativeAd so the SDK ties the shown
                    // text and clicks to this ad.
                    adView.setHeadlineView(headline);
                    adView.setBodyView(body);
                    adView.setCallToActionView(callToAction);
                    adView.setNativeAd(nativeAd);
                    container.removeAllViews();
                    container.addView(adView);
                    // The container is made visible only once an ad has actually arrived.
                    container.setVisibility(View.VISIBLE);
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the ad space hidden instead of showing an empty
                        // frame.
                        container.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows an interstitial on every getAdShowCount()-th call; listener.onClosed() runs once in
     * every case.
     */
    public static void showInterAd(Activity activity, AdListener listener) {
        AdsDataStore adsDataStore = AdsDataStore.getInstance(activity);
        // The count goes up before the check, so the call that reaches the limit is the one that
        // shows the ad.
        interCount++;
        if (!adsDataStore.isAdShow() || interCount < adsDataStore.getAdShowCount()) {
            listener.onClosed();
            return;
        }
        // Reset before the asynchronous load, so a load that then fails still uses up this slot.
        interCount = 0;
        loadAndShowInterstitial(activity, adsDataStore.getInterstitialAdId(), listener);
    }

    /**
     * The same on back presses, on every getBackAdCount()-th call.
     */
    public static void showBackInterAd(Activity activity, AdListener listener) {
        AdsDataStore adsDataStore = AdsDataStore.getInstance(activity);
        backInterCount++;
        if (!adsDataStore.isAdShow() || backInterCount < adsDataStore.getBackAdCount()) {
            listener.onClosed();
            return;
        }
        backInterCount = 0;
        loadAndShowInterstitial(activity, adsDataStore.getInterstitialAdId(), listener);
    }

    /**
     * Requests a new interstitial on every call and shows it as soon as it loads. A dismissal, a
     * failed show and a failed load each hand control back through listener.onClosed(), so the
     * caller continues in every outcome.
     */
    private static void loadAndShowInterstitial(Activity activity, String adId, AdListener listener) {
        InterstitialAd.load(activity, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The callback is set before show() so that the dismissal is caught.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        listener.onClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        listener.onClosed();
                    }
                });
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                listener.onClosed();
            }
        });
    }
}
