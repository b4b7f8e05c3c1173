package com.pelbetec.couplenamegenerator.babynamefinder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.pelbetec.couplenamegenerator.babynamefinder.activity.SplashScreen;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.GoogleMobileAdsConsentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static boolean loadingAppOpenAd() throws Exception {
        return (boolean) field(field(RuntimeEnvironment.getApplication(), "appOpenAdManager"), "isLoadingAd");
    }

    @After
    public void tearDown() throws Exception {
        AppState.reset();
    }

    @Test
    public void splashGathersConsentStartsAdsOnceAndTheAppOpenAdIsTriedOnEachReturn() throws Exception {
        // A phone creates the manifest's providers as the app starts; Robolectric only on first use.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        try {
            assertTrue(GoogleMobileAdsConsentManager.getInstance(splash.get()).canRequestAds());
            assertTrue(((AtomicBoolean) field(splash.get(), "isMobileAdsInitializeCalled")).get());
            // The first app-open load was answered with no fill.
            assertFalse(loadingAppOpenAd());

            // Away and back: the app comes to the foreground again and asks for a new ad.
            splash.pause().stop();
            AppState.idleFor(1000);
            splash.start();
            assertTrue(loadingAppOpenAd());
            AppState.idle();
            assertFalse(loadingAppOpenAd());
        } finally {
            // The process lifecycle outlives this test: leave it in the background.
            ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
