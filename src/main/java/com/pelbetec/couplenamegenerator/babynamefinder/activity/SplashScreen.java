/*
 * Shows an animated splash, loads ad settings from the Firestore "Ads" collection into
 * AdsDataStore, then opens the next screen. When the query completes, getData checks connectivity.
 * Offline, it waits 2.5 seconds and moves on. Online, it starts a 3-second timer alongside the ad
 * consent flow. When the timer finishes, MyApp shows an app-open ad if one is available, and the
 * next screen opens once that ad is done; a consent callback that arrives after the timer has
 * finished opens it directly. startMainActivity picks MainActivity or the slider by the stored
 * is_first flag.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pelbetec.couplenamegenerator.babynamefinder.MyApp;
import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.GoogleMobileAdsConsentManager;
import com.pelbetec.couplenamegenerator.babynamefinder.model.AdsDataStore;
import com.pelbetec.couplenamegenerator.babynamefinder.uiActivity.Slider_Activity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashScreen extends AppCompatActivity {

    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Set by the first initializeMobileAdsSdk call so the SDK init and ad load run once, even
     * though both the consent callback and OpenAppAds can call it.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private static final long COUNTER_TIME_MILLISECONDS = 3000;
    /**
     * Written by the timer and read by the consent callback to tell whether the countdown has
     * finished; 0 means it has.
     */
    private long secondsRemaining;
    /**
     * Chooses the next screen: true opens MainActivity, false the slider. It is read from
     * preferences in onCreate and defaults to false.
     */
    private boolean is_first = false;
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        SharedPreferences preferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        is_first = preferences.getBoolean("is_first", false);

        getWindow().setStatusBarColor(getResources().getColor(R.color.black));

        RelativeLayout splashLayout = findViewById(R.id.splashLayout);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomout);
        splashLayout.startAnimation(animation);

        // getting all ads from firebase

        db.collection("Ads")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // On failure the store keeps whatever it held before; getData below runs
                        // either way, so the splash never waits on a failed query.
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                // Every document writes the same AdsDataStore fields, so with
                                // several documents the last one iterated wins.
                                AdsDataStore adsDataStore = AdsDataStore.getInstance(SplashScreen.this);

                                adsDataStore.setNativeAdId(document.getString("Native"));
                                adsDataStore.setBannerAdId(document.getString("Banner"));
                                adsDataStore.setBackAdCount(document.getLong("backAdCount").intValue());
                                adsDataStore.setAppOpenAdId(document.getString("AppOpen"));
                                adsDataStore.setInterstitialAdId(document.getString("Interstitial"));
                                adsDataStore.setAdShowCount(document.getLong("AdShowCount").intValue());
                                adsDataStore.setAdShow(document.getBoolean("isAddShow"));
                                adsDataStore.setNative(document.getBoolean("isNative"));
                            }
                        }
                        getData();
                    }
                });
    }

    public void getData() {
        if(isOnline()){
            OpenAppAds();
        }else {
            // Offline, no ads are attempted and the next screen opens after a fixed 2500 ms delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startMainActivity();
                }
            }, 2500);
        }
    }

    private void OpenAppAds() {
        // The timer starts before consent is requested, so the 3-second window counts from here
        // however long consent takes.
        createTimer(COUNTER_TIME_MILLISECONDS);
        googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        googleMobileAdsConsentManager.gatherConsent(
                this,
                consentError -> {
                    // This runs once consent gathering ends, with or without an error; ads start
                    // only if consent now allows requests.
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }

                    // If the timer has already finished, the next screen opens here; otherwise the
                    // timer's onFinish opens it.
                    if (secondsRemaining <= 0) {
                        startMainActivity();
                    }
                });

        // Covers consent given in an earlier session, so ad loading starts without waiting for the
        // callback.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }


    @SuppressLint("MissingPermission")
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    private void createTimer(long milliseconds) {
        CountDownTimer countDownTimer =
                new CountDownTimer(milliseconds, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds up to whole seconds: with 2400 ms left, toSeconds gives 2 and
                        // this stores 3.
                        secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
                    }

                    @Override
                    public void onFinish() {
                        // Zero marks the countdown as done for the consent callback's check.
                        secondsRemaining = 0;

                        ((MyApp) getApplication())
                                .showAdIfAvailable(
                                        SplashScreen.this,
                                        new MyApp.OnShowAdCompleteListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                                startMainActivity();
                                            }
                                        });
                    }
                };
        countDownTimer.start();
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so only the first caller gets past this line and later
        // callers return.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this);
        ((MyApp) getApplication()).loadAd(this);
    }

    public void startMainActivity() {
        // The timer's ad callback and a late consent callback can both get here; the first one
        // finishes the splash, so the next screen opens once.
        if (isFinishing()) {
            return;
        }
        if (is_first) {
            startActivity(new Intent(SplashScreen.this, MainActivity.class));
        } else {
            startActivity(new Intent(this, Slider_Activity.class));
        }
        finish();
    }
}
