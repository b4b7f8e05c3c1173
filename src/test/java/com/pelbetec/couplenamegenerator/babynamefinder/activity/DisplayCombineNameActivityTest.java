/*
 * Opens DisplayCombineNameActivity with the pair Al and Bo and checks its two tabs of name blends,
 * one tab for each order of the pair, each a three-column grid of upper-case blends. Tapping a
 * blend opens an options dialog whose buttons copy to the clipboard, share through a chooser,
 * cancel, or switch to a multiple-select mode. In that mode taps toggle blends without a dialog,
 * and the copy, share and cancel buttons act on the selection. The helpers read cells of the first
 * page's grid by adapter position and read the clipboard's first item, and the back path and tab
 * switching are checked as well.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelbetec.couplenamegenerator.babynamefinder.AppState;
import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.fragment.NameFragment;
import com.pelbetec.couplenamegenerator.babynamefinder.fragment.Partner_Name_Fragment;
import com.pelbetec.couplenamegenerator.babynamefinder.model.AdsDataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DisplayCombineNameActivityTest {
    /**
     * The screen under test, built anew before each test with the names Al and Bo.
     */
    private DisplayCombineNameActivity activity;

    @After
    public void tearDown() throws Exception {
        AppState.reset();
    }

    @Before
    public void setUp() throws Exception {
        // name and partner_name are the extras NameCombineActivity puts on the intent it starts,
        // as NameCombineActivityTest checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayCombineNameActivity.class)
                .putExtra("name", "Al").putExtra("partner_name", "Bo");
        activity = Robolectric.buildActivity(DisplayCombineNameActivity.class, intent).setup().get();
        // A phone has been up for more than the one-second share guard.
        AppState.idleFor(1000);
    }

    /**
     * Finds the grid inside a pager page by child index. Here that index lines up with the tab
     * order, 0 for Al & Bo and 1 for Bo & Al.
     */
    private RecyclerView grid(int page) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return pager.getChildAt(page).findViewById(R.id.listName);
    }

    /**
     * Collects the text of the rows that are laid out. A set is compared because the tests fix
     * which blends appear, not their order.
     */
    private Set<String> names(RecyclerView grid) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        }
        return names;
    }

    /**
     * Reads a cell of the first page by adapter position. A view holder exists only for a laid-out
     * position, so the tests use positions 0 to 3, the four blends.
     */
    private TextView cell(int position) {
        return grid(0).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtName);
    }

    /**
     * Copy results are read from the first item of the primary clip.
     */
    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void twoTabsEachShowEveryBlendInCapitalsInThreeColumns() {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("Al & Bo", tabs.getTabAt(0).getText().toString());
        assertEquals("Bo & Al", tabs.getTabAt(1).getText().toString());
        assertEquals(3, ((GridLayoutManager) grid(0).getLayoutManager()).getSpanCount());
        // For Al and Bo each tab holds exactly four blends, and the second tab's blends begin with
        // the partner's name.
        assertEquals(new HashSet<>(Arrays.asList("ABO", "ALB", "ALBO", "ALO")), names(grid(0)));
        assertEquals(new HashSet<>(Arrays.asList("BAL", "BOA", "BOAL", "BOL")), names(grid(1)));
    }

    @Test
    public void tappingABlendOffersCopyShareAndCancel() {
        String blend = cell(0).getText().toString();
        cell(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.copy_button).performClick();
        assertEquals(blend, clipboard());
        // A single copy places just that blend on the clipboard and confirms it with a toast.
        assertEquals("Name Copied Successfully", ShadowToast.getTextOfLatestToast());

        cell(1).performClick();
        String second = cell(1).getText().toString();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_button).performClick();
        // Share starts a chooser, so the shared text sits in the intent the chooser wraps under
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Combination of Name is: " + second, share.getStringExtra(Intent.EXTRA_TEXT));

        cell(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and leaves the cell black, the unselected colour.
        assertEquals(activity.getColor(R.color.black), cell(2).getCurrentTextColor());

        // None of the three blends stays in the selection that multiple select copies.
        cell(3).performClick();
        // Entering the mode from cell 3's dialog selects that blend. Copy then gives only its
        // text, which shows that the earlier copy, share and cancel taps left nothing selected.
        ShadowDialog.getLatestDialog().findViewById(R.id.multiple_select_button).performClick();
        activity.findViewById(R.id.btn_copy).performClick();
        assertEquals(cell(3).getText().toString(), clipboard());
    }

    @Test
    public void multipleSelectCopiesAndSharesTheSelection() {
        View copy = activity.findViewById(R.id.btn_copy);
        cell(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.multiple_select_button).performClick();
        assertEquals(View.VISIBLE, copy.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_Share).getVisibility());
        // The fragment's cancel button is a static field, so the test reads it directly.
        assertEquals(View.VISIBLE, NameFragment.nameBtn_cancel.getVisibility());

        // In the mode taps toggle blends without a dialog.
        Dialog options = ShadowDialog.getLatestDialog();
        cell(1).performClick();
        cell(2).performClick();
        cell(2).performClick();
        // The latest dialog is still the options dialog, so none of these taps opened a new one.
        assertEquals(options, ShadowDialog.getLatestDialog());
        // Cell 1, tapped once, is selected and shows appcolor. Cell 2, tapped twice, is toggled
        // back off and shows black.
        assertEquals(activity.getColor(R.color.appcolor), cell(1).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.black), cell(2).getCurrentTextColor());
        // The selection keeps tap order: cell 0, then cell 1.
        List<String> selected = new ArrayList<>(Arrays.asList(cell(0).getText().toString(), cell(1).getText().toString()));
        copy.performClick();
        // Copy joins the selected blends with a comma and a space, so blends X and Y give "X, Y".
        assertEquals(String.join(", ", selected), clipboard());

        activity.findViewById(R.id.btn_Share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Share appends the list in its toString form, with square brackets, so X and Y give "[X,
        // Y]", unlike copy's plain join.
        assertEquals("Combination of Name is: " + selected, share.getStringExtra(Intent.EXTRA_TEXT));

        NameFragment.nameBtn_cancel.performClick();
        // Cancel leaves the mode, hides the buttons and clears the selection. A later copy with
        // nothing selected only shows a toast.
        assertEquals(View.GONE, copy.getVisibility());
        assertEquals(View.GONE, NameFragment.nameBtn_cancel.getVisibility());
        assertEquals(activity.getColor(R.color.black), cell(1).getCurrentTextColor());
        copy.performClick();
        assertEquals("Please select at least one name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchingTabsLeavesTheSelectionMode() {
        cell(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.multiple_select_button).performClick();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting tab 1 moves the pager to page 1 and ends the mode on the first page. Copy
        // hides, and the partner fragment's static cancel button is gone.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_copy).getVisibility());
        assertEquals(View.GONE, Partner_Name_Fragment.partnerCancelButton.getVisibility());
    }

    @Test
    public void backReturnsToTheModeChoiceAfterTheBackInterstitial() {
        AdsDataStore.getInstance(activity).setBackAdCount(1);
        activity.findViewById(R.id.img_back).performClick();
        // The click starts nothing by itself. With a back-ad count of 1, SelectTypeActivity opens
        // only after the looper idles, and this screen finishes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppState.idle();
        assertEquals(SelectTypeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
