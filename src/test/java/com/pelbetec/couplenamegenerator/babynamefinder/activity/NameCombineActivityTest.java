/*
 * Opens NameCombineActivity with a mode in the name_combine extra. The checks cover how the mode
 * sets the title and which next button shows, that clear empties both fields, that submit
 * validates the names in a fixed order, and that two good names open DisplayCombineNameActivity
 * and are saved only once. The static open and enter helpers are shared with the other screen
 * tests that start from this form.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelbetec.couplenamegenerator.babynamefinder.AppState;
import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.databaseclass.DBManager;
import com.pelbetec.couplenamegenerator.babynamefinder.model.Name_History;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NameCombineActivityTest {

    @After
    public void tearDown() throws Exception {
        AppState.reset();
    }

    /**
     * The mode travels in the name_combine extra, the same key SelectTypeActivity puts on the
     * intent it starts.
     */
    static NameCombineActivity open(String mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameCombineActivity.class).putExtra("name_combine", mode);
        return Robolectric.buildActivity(NameCombineActivity.class, intent).setup().get();
    }

    /**
     * Fills both fields only. The caller chooses how to submit, by iv_next, prompt_next or the
     * keyboard action.
     */
    static void enter(NameCombineActivity activity, String name, String partner) {
        ((EditText) activity.findViewById(R.id.edit_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edit_partner_name)).setText(partner);
    }

    private static String text(NameCombineActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void headerTitleAndButtonFollowTheMode() {
        NameCombineActivity couple = open("couple");
        // The couple title is read from titleHeader and the other modes from title.
        assertEquals(couple.getString(R.string.couple_name_combiner), text(couple, R.id.titleHeader));
        assertEquals(couple.getString(R.string.child_s_name_combiner), text(open("children"), R.id.title));
        assertEquals(couple.getString(R.string.bf_gf_name_combiner), text(open("bf_gf"), R.id.title));
        assertEquals(couple.getString(R.string.baby_name_combiner), text(open("baby"), R.id.title));
        assertEquals(View.VISIBLE, couple.findViewById(R.id.iv_next).getVisibility());

        // Love swaps iv_next for prompt_next, and prompts uses that button too, as
        // Couple_PromptsActivityTest shows.
        NameCombineActivity love = open("Love");
        assertEquals("Test Your Love", text(love, R.id.title));
        assertEquals(View.GONE, love.findViewById(R.id.iv_next).getVisibility());
        assertEquals(View.VISIBLE, love.findViewById(R.id.prompt_next).getVisibility());
        assertEquals("Create Couple Prompt", text(open("prompts"), R.id.title));
    }

    @Test
    public void clearEmptiesBothFields() {
        NameCombineActivity activity = open("couple");
        enter(activity, "Anna", "Mark");
        activity.findViewById(R.id.iv_clear).performClick();
        assertEquals("", text(activity, R.id.edit_name));
        assertEquals("", text(activity, R.id.edit_partner_name));
    }

    @Test
    public void nextChecksBothNamesInOrderAndGoesNowhereOnAFault() {
        // Each case is name, partner and expected toast. The checks run in order: empty name,
        // blank partner, then length after trimming. "  Al  " trims to 2 letters, below 3, and the
        // 21-letter partner is above 20.
        String[][] cases = {{"", "Maria", "Enter Your Name"}, {"Anna", "  ", "Enter Your Partner Name"},
                {"  Al  ", "Maria", "Minimum Length is 3"}, {"Anna", "Abcdefghijklmnopqrstu", "Maximum Length is 20"}};
        // The same cases run on iv_next and on prompt_next, so both buttons validate alike.
        for (String mode : new String[] {"couple", "Love"}) {
            NameCombineActivity activity = open(mode);
            int button = mode.equals("couple") ? R.id.iv_next : R.id.prompt_next;
            for (String[] c : cases) {
                enter(activity, c[0], c[1]);
                activity.findViewById(button).performClick();
                // The looper is idled before the check, so a start that is only delayed would
                // still be seen. No screen opens on any fault.
                AppState.idle();
                assertEquals(c[2], ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        }
    }

    @Test
    public void twoGoodNamesOpenTheBlendsAndAreSavedOnce() {
        NameCombineActivity activity = open("bf_gf");
        // The spaces around Anna are trimmed before the name is passed on.
        enter(activity, " Anna ", "Mark");
        // The keyboard's next on the partner field submits too.
        ((EditText) activity.findViewById(R.id.edit_partner_name)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        // The start is queued. Nothing opens before idle, then DisplayCombineNameActivity opens
        // with the trimmed names.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppState.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayCombineNameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Anna", next.getStringExtra("name"));
        assertEquals("Mark", next.getStringExtra("partner_name"));

        // Submitting the same pair again adds no row. The database holds one entry, with type
        // bf_gf.
        activity.findViewById(R.id.iv_next).performClick();
        AppState.idle();
        List<Name_History> saved = new DBManager(activity).open().getAllName();
        assertEquals(1, saved.size());
        assertEquals("Anna", saved.get(0).getName());
        assertEquals("Mark", saved.get(0).getPartner_name());
        assertEquals("bf_gf", saved.get(0).getType());
    }
}
