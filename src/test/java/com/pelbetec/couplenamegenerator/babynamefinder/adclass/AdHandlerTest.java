/*
 * Exercises AdHandler on a bare activity with AdsDataStore settings, counting the onClosed calls
 * of one listener to see when a screen would move on. A call that skips the ad closes at once. A
 * call that requests an ad closes only after the looper idles, because no ad fills here. Banner
 * and native slots are checked for content and visibility, both with ads on and with ads off.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.adclass;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pelbetec.couplenamegenerator.babynamefinder.AppState;
import com.pelbetec.couplenamegenerator.babynamefinder.model.AdsDataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdHandlerTest {
    private Activity activity;
    private AdsDataStore settings;
    /**
     * Each showInterAd or showBackInterAd call raises this count exactly once, either at once or
     * after idle.
     */
    private int closed;
    private final AdListener listener = new AdListener() {
        @Override
        public void onClosed() {
            closed++;
        }
    };

    @After
    public void tearDown() throws Exception {
        AppState.reset();
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.setupActivity(Activity.class);
        settings = AdsDataStore.getInstance(activity);
    }

    @Test
    public void interstitialIsTriedOnEveryNthTapAndClosesOnceEitherWay() {
        // With a count of 3, calls 1 and 2 close at once, call 3 requests an ad and closes on
        // idle, and call 4 closes at once with nothing left pending.
        settings.setAdShowCount(3);
        AdHandler.showInterAd(activity, listener);
        AdHandler.showInterAd(activity, listener);
        assertEquals(2, closed);
        // The third tap asks for an ad and waits for its answer (no fill here).
        AdHandler.showInterAd(activity, listener);
        assertEquals(2, closed);
        AppState.idle();
        assertEquals(3, closed);
        AdHandler.showInterAd(activity, listener);
        assertEquals(4, closed);
        AppState.idle();
        assertEquals(4, closed);
    }

    @Test
    public void backInterstitialCountsBackPressesOnItsOwn() {
        settings.setBackAdCount(2);
        // An ordinary interstitial call is made first to show that it does not count toward back
        // presses. The first back press then closes at once, and the second requests an ad and
        // closes after idle.
        AdHandler.showInterAd(activity, listener);
        AppState.idle();
        AdHandler.showBackInterAd(activity, listener);
        assertEquals(2, closed);
        AdHandler.showBackInterAd(activity, listener);
        assertEquals(2, closed);
        AppState.idle();
        assertEquals(3, closed);
    }

    @Test
    public void withAdsOffNothingIsRequestedAndScreensMoveOnAtOnce() {
        // With ads off, every call closes at once, even with a back-ad count of 1.
        settings.setAdShow(false);
        settings.setBackAdCount(1);
        AdHandler.showInterAd(activity, listener);
        AdHandler.showBackInterAd(activity, listener);
        assertEquals(2, closed);

        FrameLayout banner = new FrameLayout(activity);
        AdHandler.loadBanner(activity, banner, AdSize.BANNER);
        // With ads off, the banner slot gets no child and is hidden.
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void bannerGoesInAndNativeAdOnlyWhereNativeIsOn() {
        FrameLayout banner = new FrameLayout(activity);
        AdHandler.loadBanner(activity, banner, AdSize.LARGE_BANNER);
        // An AdView is placed in the slot as soon as loadBanner returns.
        assertEquals(AdView.class, banner.getChildAt(0).getClass());

        FrameLayout nativeAd = new FrameLayout(activity);
        AdHandler.loadNativeAd(activity, nativeAd);
        // The native slot stays visible while its request is out and is hidden once the request
        // ends without fill.
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        // No fill: the empty slot is hidden.
        AppState.idle();
        assertEquals(View.GONE, nativeAd.getVisibility());

        // With native ads turned off, the slot is hidden straight away.
        settings.setNative(false);
        FrameLayout off = new FrameLayout(activity);
        AdHandler.loadNativeAd(activity, off);
        assertEquals(View.GONE, off.getVisibility());
    }
}
