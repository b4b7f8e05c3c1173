/*
 * Drives Couple_PromptsActivity the way a user reaches it. The name form is opened through
 * NameCombineActivityTest's helpers, filled with Anna and Mark, and submitted, and the screen is
 * then built from the intent the form started. The prompts mode is checked for a prompt filled
 * with both names and for the back path. The Love mode is checked for a score animation that runs
 * four steps and then stops.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelbetec.couplenamegenerator.babynamefinder.AppState;
import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.model.AdsDataStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Couple_PromptsActivityTest {

    @After
    public void tearDown() throws Exception {
        // Shared app state is reset after each test, because the tests here change it, for example
        // the back-ad count.
        AppState.reset();
    }

    /** Enters two names in the given mode and opens the screen the form starts. */
    private Couple_PromptsActivity submit(String mode) {
        NameCombineActivity form = NameCombineActivityTest.open(mode);
        NameCombineActivityTest.enter(form, "Anna", "Mark");
        form.findViewById(R.id.prompt_next).performClick();
        // The form starts the next screen only once the main looper idles, as
        // NameCombineActivityTest shows, so the started intent is read after idling.
        AppState.idle();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(Couple_PromptsActivity.class.getName(), next.getComponent().getClassName());
        // Building from the exact intent the form started carries the names and the mode as the
        // form put them.
        return Robolectric.buildActivity(Couple_PromptsActivity.class, next).setup().get();
    }

    private static String text(Couple_PromptsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void promptModeShowsOnePromptWithBothNames() {
        Couple_PromptsActivity activity = submit("prompts");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_prompt).getVisibility());
        List<String> prompts = new ArrayList<>();
        // Each entry of prompts_array is a format with two slots. Filling every entry with Anna
        // then Mark gives every prompt the screen could show, and the shown prompt must be one of
        // them.
        for (String prompt : activity.getResources().getStringArray(R.array.prompts_array)) {
            prompts.add(String.format(prompt, "Anna", "Mark"));
        }
        assertTrue(prompts.contains(text(activity, R.id.prompt_text)));

        // A back-ad count of 1 makes the back interstitial due on this first press, so back
        // reaches MainActivity only after the ad step.
        AdsDataStore.getInstance(activity).setBackAdCount(1);
        activity.findViewById(R.id.btn_back).performClick();
        AppState.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loveModeAnimatesFourScoresFrom45To100() {
        Couple_PromptsActivity activity = submit("Love");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.love_Match).getVisibility());
        assertEquals("Anna", text(activity, R.id.user1));
        assertEquals("Mark", text(activity, R.id.user2));
        ProgressBar bar = activity.findViewById(R.id.progress_bar);
        // Each 200 ms of looper time adds exactly one tick. On each tick the same score, between
        // 45 and 100, shows as a number, as a percentage and as the bar's progress.
        for (int tick = 1; tick <= 4; tick++) {
            AppState.idleFor(200);
            assertEquals(tick, activity.tickCount);
            int score = Integer.parseInt(text(activity, R.id.progress_text));
            assertTrue(score >= 45 && score <= 100);
            assertEquals(score + "%", text(activity, R.id.progress_text1));
            assertEquals(score, bar.getProgress());
        }
        String shown = text(activity, R.id.progress_text);
        // A further second adds no tick and leaves the score unchanged, so the animation stops
        // after four steps.
        AppState.idleFor(1000);
        assertEquals(4, activity.tickCount);
        assertEquals(shown, text(activity, R.id.progress_text));
    }
}
