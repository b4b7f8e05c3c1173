package com.pelbetec.couplenamegenerator.babynamefinder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.android.ump.UserMessagingPlatform;
import com.pelbetec.couplenamegenerator.babynamefinder.activity.History;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.AdHandler;
import com.pelbetec.couplenamegenerator.babynamefinder.adclass.GoogleMobileAdsConsentManager;
import com.pelbetec.couplenamegenerator.babynamefinder.model.AdsDataStore;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The app's singletons, counters and history flag live in static fields, which Robolectric keeps
 * from one test to the next; reset after each test, the next one starts as a new process would.
 */
public final class AppState {
    private AppState() {
    }

    public static void reset() throws Exception {
        set(AdsDataStore.class, "instance", null);
        set(GoogleMobileAdsConsentManager.class, "instance", null);
        set(UserMessagingPlatform.class, "consentInformation", null);
        set(AdHandler.class, "interCount", 0);
        set(AdHandler.class, "backInterCount", 0);
        History.isHistory = false;
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs what the main looper has due, as the phone would between two taps. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Back opens the exit dialog: no keeps the screen open, yes closes the app. */
    public static void checkBackAsksBeforeClosing(Activity activity) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Draws the screen frame by frame for a while, so that animated views such as a drawer move. */
    public static void drawFrames(Activity activity, long millis) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (long time = 0; time < millis; time += 16) {
            decor.draw(canvas);
            idleFor(16);
        }
    }
}
