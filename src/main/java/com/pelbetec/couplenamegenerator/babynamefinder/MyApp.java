/*
 * Shows an app open ad each time the app's process comes to the foreground, using the activity
 * that most recently started. onCreate registers this object for activity and process lifecycle
 * callbacks, creates the inner ad manager, keeps the application context in a static field and
 * starts Mobile Ads. Process onStart asks the manager to show a cached ad; if none is fresh, a new
 * one is requested when consent allows. The manager's loading and showing flags, cached ad and
 * load time are shared by its load callback, its show path and the full-screen callbacks.
 */
package com.pelbetec.couplenamegenerator.babynamefinder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.pelbetec.couplenamegenerator.babynamefinder.adclass.GoogleMobileAdsConsentManager;
import com.pelbetec.couplenamegenerator.babynamefinder.model.AdsDataStore;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

public class MyApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Set in onCreate, so getContext returns null before the application has been created.
     */
    private static Context context;
    /**
     * The activity that started most recently, used as the host for showing and loading ads; it is
     * not updated while an ad is on screen.
     */
    private Activity currentActivity;
    private AppOpenAdManager appOpenAdManager;
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);
        // Process-level onStart runs when the app as a whole returns to the foreground, which
        // triggers the ad attempt below.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();

        context = getApplicationContext();
        MultiDex.install(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
    }


    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Relies on currentActivity already having been recorded by onActivityStarted.
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is showing, the ad's own activity also starts; skipping it keeps
        // currentActivity pointing at an app screen.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Holds at most one loaded app open ad and the flags that stop overlapping loads and repeated
     * shows.
     */
    private class AppOpenAdManager {
        private final GoogleMobileAdsConsentManager googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        /**
         * Epoch milliseconds of the last successful load; 0 until an ad loads.
         */
        private long loadTime = 0;

        private void loadAd(Context context) {
            // Stops a second request while one is in flight, and stops reloading while a fresh ad
            // is already cached.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    AdsDataStore.getInstance(context).getAppOpenAdId(),
                    request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd appOpenAd) {
                            AppOpenAdManager.this.appOpenAd = appOpenAd;
                            isLoadingAd = false;
                            // The load time starts the four-hour expiry window checked by
                            // isAdAvailable.
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Only the loading flag is reset, so appOpenAd keeps its previous
                            // value and the next show attempt requests again.
                            isLoadingAd = false;
                        }
                    });
        }

        /**
         * For numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms; an ad loaded five hours
         * earlier gives 18,000,000 ms, which is not less, so the result is false.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - loadTime;
            return (dateDifference < (DateUtils.HOUR_IN_MILLIS * numHours));
        }

        private boolean isAdAvailable() {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        private void showAdIfAvailable(final Activity activity) {
            // Supplies a no-op listener for the process-start path, which has nobody waiting on
            // completion.
            showAdIfAvailable(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() { }
            });
        }

        private void showAdIfAvailable(final Activity activity, @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                return;
            }

            if (!isAdAvailable()) {
                // The listener runs at once so callers are not left waiting when there is nothing
                // to show; the reload uses currentActivity rather than the activity argument.
                onShowAdCompleteListener.onShowAdComplete();
                if (googleMobileAdsConsentManager.canRequestAds()) {
                    loadAd(currentActivity);
                }
                return;
            }

            // Callbacks are attached before show so that both dismissal and failure clear the used
            // ad, reset isShowingAd and start a fresh load.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appOpenAd = null;
                            isShowingAd = false;
                            onShowAdCompleteListener.onShowAdComplete();
                            if (googleMobileAdsConsentManager.canRequestAds()) {
                                loadAd(activity);
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                            isShowingAd = false;
                            onShowAdCompleteListener.onShowAdComplete();
                            if (googleMobileAdsConsentManager.canRequestAds()) {
                                loadAd(activity);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() { }
                    });
            // Set before show so that onActivityStarted, which fires for the ad's activity, leaves
            // currentActivity unchanged.
            isShowingAd = true;
            appOpenAd.show(activity);
        }

    }

    /**
     * Lets screens preload an ad; it does nothing if a load is running or a fresh ad is cached.
     */
    public void loadAd(Activity activity) {
        appOpenAdManager.loadAd(activity);
    }

    public void showAdIfAvailable(
            @NonNull final Activity activity,
            @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {

        // Unlike the process-start path, this passes the caller's listener, which runs once the ad
        // closes, fails to show, or is unavailable.
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }
}
