/*
 * Robolectric tests of the home screen. Each test starts from a MainActivity that setUp has just
 * brought to the resumed state, clicks its views, and reads the intents the activity started from
 * its shadow. The main looper is idled wherever the screen defers work: the interstitial step
 * before a tile opens its screen, the drawer animation, and the one-second share guard. tearDown
 * clears the app's static state so that no counter or singleton carries over into the next test.
 */
package com.pelbetec.couplenamegenerator.babynamefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.pelbetec.couplenamegenerator.babynamefinder.activity.History;
import com.pelbetec.couplenamegenerator.babynamefinder.activity.MainActivity;
import com.pelbetec.couplenamegenerator.babynamefinder.activity.NameCombineActivity;
import com.pelbetec.couplenamegenerator.babynamefinder.activity.SelectTypeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        // Clears the static ad counters, the singletons and History.isHistory left behind by this
        // test.
        AppState.reset();
    }

    @Before
    public void setUp() throws Exception {
        // setup() runs create, start, post-create and resume, so the screen is live and laid out.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // A phone has been up for more than the one-second share guard.
        AppState.idleFor(1000);
    }

    /**
     * Takes the oldest started intent that has not been read yet, or null if there is none. Each
     * call uses it up, so the checks read intents in the order they were started.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clicks a tile and checks that nothing opens at once. Idling the main looper then lets the
     * interstitial step finish, and the intent for the next screen is returned.
     */
    private Intent tapAfterInterstitial(int id) {
        activity.findViewById(id).performClick();
        // The next screen waits for the interstitial to close.
        assertNull(next());
        AppState.idle();
        return next();
    }

    @Test
    public void tilesOpenTheirScreensOnceTheInterstitialCloses() {
        assertEquals(SelectTypeActivity.class.getName(), tapAfterInterstitial(R.id.name_combiner).getComponent().getClassName());

        // Set beforehand so the test can see that the prompts tile clears it.
        History.isHistory = true;
        Intent prompts = tapAfterInterstitial(R.id.couple_prompts);
        assertEquals(NameCombineActivity.class.getName(), prompts.getComponent().getClassName());
        assertEquals("prompts", prompts.getStringExtra("name_combine"));
        assertFalse(History.isHistory);

        // The love match tile opens the same combine screen, with its own mode in the extra.
        assertEquals("Love", tapAfterInterstitial(R.id.loveMatch).getStringExtra("name_combine"));
    }

    @Test
    public void menuButtonOpensAndClosesTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.btn_menu).performClick();
        // The drawer slides open over many frames, so the screen is drawn for a second before its
        // state is checked.
        AppState.drawFrames(activity, 1000);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.btn_menu).performClick();
        AppState.drawFrames(activity, 1000);
        // isDrawerVisible checks that the drawer is fully off screen, not just that it is no
        // longer marked open.
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void drawerItemsOpenHistoryShareRateAndPrivacy() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.btn_menu).performClick();
        AppState.drawFrames(activity, 1000);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the same handler as a tap on that menu entry.
        nav.getMenu().performIdentifierAction(R.id.history, 0);
        assertEquals(History.class.getName(), next().getComponent().getClassName());
        // Choosing an entry also closes the drawer, which again needs frames to finish moving.
        AppState.drawFrames(activity, 1000);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));

        nav.getMenu().performIdentifierAction(R.id.share, 0);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent, and the store link is checked inside it.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));

        nav.getMenu().performIdentifierAction(R.id.rate, 0);
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), next().getData());

        nav.getMenu().performIdentifierAction(R.id.privacy, 0);
        assertEquals("https://privacy.example/privacy-policy.html", next().getDataString());

        // Exit does not close the screen at once. It first shows the confirmation dialog.
        nav.getMenu().performIdentifierAction(R.id.exit, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStore() {
        // With activity checking on, Robolectric throws for an intent that no installed activity
        // resolves. The market: intent therefore fails to start, and only the http intent, which
        // gets a resolver below, is recorded.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);

        activity.findViewById(R.id.main_rate).performClick();
        assertEquals(web.getData(), next().getData());
    }

    @Test
    public void shareAndMoreButtonsAndASecondShareWithinASecondIsIgnored() {
        activity.findViewById(R.id.main_more).performClick();
        assertTrue(next().getDataString().startsWith("https://play.google.com/store/apps/developer"));

        // Both share buttons go through the same guard. setUp already waited a second, so this
        // first share goes through.
        activity.findViewById(R.id.main_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        // This press comes straight after the previous share, so it is ignored.
        activity.findViewById(R.id.btn_Share).performClick();
        assertNull(next());
        // Once a full second has passed, a share is accepted again.
        AppState.idleFor(Duration.ofSeconds(1).toMillis());
        activity.findViewById(R.id.btn_Share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
    }

    @Test
    public void backAsksThroughTheExitDialog() {
        AppState.checkBackAsksBeforeClosing(activity);
    }

    @Test
    public void usbDebuggingShowsTheDeveloperOptionsDialogOnResume() {
        // With ADB off, a pause and resume shows no dialog.
        controller.pause().resume();
        assertNull(ShadowDialog.getLatestDialog());

        // The setting lives in Global; a phone answers Secure reads of it from there too.
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        Settings.Secure.putInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        controller.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The go button both dismisses the dialog and opens the developer settings screen.
        dialog.findViewById(R.id.go).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, next().getAction());
    }

    @Test
    @Config(qualifiers = "night")
    public void nightModeTakesTheDarkColours() {
        assertEquals(activity.getColor(R.color.black), ((TextView) activity.findViewById(R.id.txt_name_combiner)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.black), ((ColorDrawable) activity.findViewById(R.id.app_header).getBackground()).getColor());
    }
}
