/*
 * Robolectric tests of where the splash screen sends the user: onboarding on a first run, home
 * once is_first is stored, and onboarding after a pause even when offline. Each launch idles the
 * main looper for long enough to let the countdown end. The firestore.dir property points at a
 * temporary folder for each test, and the ad-settings test writes Ads.json there. That test checks
 * that AdsDataStore takes its values from that file and that only the app-open id survives a
 * simulated restart.
 */
package com.pelbetec.couplenamegenerator.babynamefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.pelbetec.couplenamegenerator.babynamefinder.activity.MainActivity;
import com.pelbetec.couplenamegenerator.babynamefinder.activity.SplashScreen;
import com.pelbetec.couplenamegenerator.babynamefinder.model.AdsDataStore;
import com.pelbetec.couplenamegenerator.babynamefinder.uiActivity.Slider_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Context context;

    @After
    public void tearDown() throws Exception {
        AppState.reset();
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Points the firestore.dir property at this test's folder, where the ad-settings test
        // writes Ads.json.
        System.setProperty("firestore.dir", folder.getRoot().getPath());
    }

    /**
     * Launches the splash, lets millis of main-looper time pass, and returns the single screen it
     * opened. The launch must also have finished the splash.
     */
    private Intent launchAndWait(long millis) {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AppState.idleFor(millis);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The screen after the splash opens exactly once, and back does not return to the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void firstRunOpensOnboardingOnceTheCountdownEnds() {
        // Launched by hand instead of through launchAndWait, because the test checks the state
        // before and after the countdown.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The consent answer comes first; the countdown still runs.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Three seconds of looper time is enough for the countdown to end and the next screen to
        // open.
        AppState.idleFor(3000);
        assertEquals(Slider_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A consent answer that comes after the countdown does not open it a second time.
        splash.startMainActivity();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void returningUserGoesToHome() {
        // commit() writes synchronously, so the flag is stored before the splash reads it.
        context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit().putBoolean("is_first", true).commit();
        Intent next = launchAndWait(4000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineStillOpensTheNextScreenAfterAPause() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent next = launchAndWait(2500);
        assertEquals(Slider_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adSettingsComeFromTheAdsCollection() throws Exception {
        // The isAddShow key turns ads off, and isNative false turns native ads off as well.
        Files.write(new File(folder.getRoot(), "Ads.json").toPath(), ("[{\"Native\":\"native-1\",\"Banner\":\"banner-1\","
                + "\"AppOpen\":\"open-1\",\"Interstitial\":\"inter-1\",\"backAdCount\":3,\"AdShowCount\":2,"
                + "\"isAddShow\":false,\"isNative\":false}]").getBytes());
        assertEquals(Slider_Activity.class.getName(), launchAndWait(4000).getComponent().getClassName());

        AdsDataStore store = AdsDataStore.getInstance(context);
        assertEquals("native-1", store.getNativeAdId());
        assertEquals("banner-1", store.getBannerAdId());
        assertEquals("inter-1", store.getInterstitialAdId());
        assertEquals(3, store.getBackAdCount());
        assertEquals(2, store.getAdShowCount());
        assertFalse(store.isAdShow());
        assertFalse(store.isNative());
        // Only the app-open id outlives the process.
        AppState.reset();
        store = AdsDataStore.getInstance(context);
        assertEquals("open-1", store.getAppOpenAdId());
        // The banner id does not outlive the process and goes back to its built-in default.
        assertEquals("YOUR_BANNER_AD_UNIT_ID", store.getBannerAdId());
    }
}
