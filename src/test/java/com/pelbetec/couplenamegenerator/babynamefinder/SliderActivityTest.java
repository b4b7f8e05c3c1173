/*
 * Robolectric tests of the onboarding pager. The activity shows three pages with one dot per page.
 * A back button is hidden on the first page, and on the last page next gives way to a lets_start
 * button. Both lets_start and skip store is_first in MySharedPref and open MainActivity. The UI
 * state is checked after button presses and after direct setCurrentItem calls, which stand for
 * swipes, so the page-change handling is exercised by both paths.
 */
package com.pelbetec.couplenamegenerator.babynamefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelbetec.couplenamegenerator.babynamefinder.activity.MainActivity;
import com.pelbetec.couplenamegenerator.babynamefinder.uiActivity.Slider_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SliderActivityTest {
    private Slider_Activity activity;
    private ViewPager pager;

    @After
    public void tearDown() throws Exception {
        AppState.reset();
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets a new, resumed activity. Its pager is looked up once and used to move
        // between pages and read the current page.
        activity = Robolectric.buildActivity(Slider_Activity.class).setup().get();
        pager = activity.findViewById(R.id.idViewPager);
    }

    /**
     * Returns View.VISIBLE, View.GONE or View.INVISIBLE for the view with this id.
     */
    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * The dots are TextViews inside idLLDots, and the current page's dot is the one in the
     * selected colour.
     */
    private int dotColor(int index) {
        LinearLayout dots = activity.findViewById(R.id.idLLDots);
        return ((TextView) dots.getChildAt(index)).getCurrentTextColor();
    }

    @Test
    public void nextAndBackWalkThePagesAndTheLastOneOffersLetsStart() {
        // The pager's first child is the first page's view, so its title shows which text the
        // adapter bound.
        TextView title = pager.getChildAt(0).findViewById(R.id.idTVtitle);
        assertEquals("Write your and your partner name and generate unique name", title.getText().toString());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.idLLDots)).getChildCount());
        assertEquals(activity.getColor(R.color.selected_dots), dotColor(0));
        // There is nothing to go back to from the first page.
        assertEquals(View.GONE, visibility(R.id.btn_backPress));

        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getColor(R.color.selected_dots), dotColor(1));
        // Moving on repaints the old dot in the unselected colour, so only one dot is selected at
        // a time.
        assertEquals(activity.getColor(R.color.unSelected_dots), dotColor(0));
        assertEquals(View.VISIBLE, visibility(R.id.btn_backPress));

        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(2, pager.getCurrentItem());
        // On the last page next is replaced by lets_start instead of moving past the end.
        assertEquals(View.GONE, visibility(R.id.btn_next));
        assertEquals(View.VISIBLE, visibility(R.id.lets_start));

        // Two presses from page 2 go back through page 1 to page 0, where back is hidden again.
        activity.findViewById(R.id.btn_backPress).performClick();
        activity.findViewById(R.id.btn_backPress).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, visibility(R.id.btn_backPress));
    }

    @Test
    public void swipingToTheLastPageSwapsNextForLetsStart() {
        // A swipe ends with the pager settled on the new page.
        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, visibility(R.id.btn_backPress));
        assertEquals(View.GONE, visibility(R.id.btn_next));
        assertEquals(View.VISIBLE, visibility(R.id.lets_start));
        // Leaving the last page restores next and hides lets_start again.
        pager.setCurrentItem(1, false);
        assertEquals(View.VISIBLE, visibility(R.id.btn_next));
        assertEquals(View.GONE, visibility(R.id.lets_start));
    }

    @Test
    public void letsStartStoresTheFlagAndOpensHome() {
        pager.setCurrentItem(2, false);
        activity.findViewById(R.id.lets_start).performClick();
        // The flag is what a later launch reads to skip onboarding.
        assertTrue(activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getBoolean("is_first", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipStoresTheFlagAndOpensHome() {
        // Skip works from the first page without visiting the others.
        activity.findViewById(R.id.skip_btn).performClick();
        assertTrue(activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getBoolean("is_first", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        AppState.checkBackAsksBeforeClosing(activity);
    }
}
