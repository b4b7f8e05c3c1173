/*
 * Opens SelectTypeActivity and checks that each mode tile, after the interstitial step, opens
 * NameCombineActivity in that tile's mode and clears History.isHistory. It also checks that share
 * opens a chooser at once and that back returns to MainActivity through the back interstitial. A
 * second of looper time passes before each test.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelbetec.couplenamegenerator.babynamefinder.AppState;
import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.model.AdsDataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectTypeActivityTest {
    private SelectTypeActivity activity;

    @After
    public void tearDown() throws Exception {
        AppState.reset();
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(SelectTypeActivity.class).setup().get();
        AppState.idleFor(1000);
    }

    @Test
    public void eachTileOpensTheFormInItsModeOnceTheInterstitialCloses() {
        // tiles and modes are parallel arrays: tile i must open the form with mode i.
        int[] tiles = {R.id.iv_nm_couple_combine, R.id.iv_nm_children_combine, R.id.iv_nm_bf_gf_combine,
                R.id.iv_nm_baby_combine, R.id.iv_nm_love_match};
        String[] modes = {"couple", "children", "bf_gf", "baby", "Love"};
        for (int i = 0; i < tiles.length; i++) {
            // The flag is set before each tap, so the check afterwards shows that the tap itself
            // cleared it.
            History.isHistory = true;
            activity.findViewById(tiles[i]).performClick();
            // Nothing starts on the tap. The form opens only after the looper idles and the
            // interstitial has closed.
            assertNull(shadowOf(activity).getNextStartedActivity());
            AppState.idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(NameCombineActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(modes[i], next.getStringExtra("name_combine"));
            assertEquals(false, History.isHistory);
        }
    }

    @Test
    public void shareSharesTheAppAndBackGoesHomeAfterTheBackInterstitial() {
        activity.findViewById(R.id.app_share).performClick();
        // Share starts a chooser at once, with no interstitial step first.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        AdsDataStore.getInstance(activity).setBackAdCount(1);
        activity.findViewById(R.id.btn_back).performClick();
        // With a back-ad count of 1, this first back press waits for the ad step, and MainActivity
        // opens only after idle.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppState.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
