/*
 * Fills the database through DBManager, then opens the History screen and checks its list of saved
 * pairs. Rows are read from the RecyclerView by adapter position. The checks cover the empty view,
 * the pairs listed oldest first with ad rows mixed in, a tap that reopens a pair in its mode, a
 * delete that asks for confirmation, a pull-to-refresh and the back path. The same DBManager reads
 * back what the screens wrote.
 */
package com.pelbetec.couplenamegenerator.babynamefinder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.pelbetec.couplenamegenerator.babynamefinder.AppState;
import com.pelbetec.couplenamegenerator.babynamefinder.R;
import com.pelbetec.couplenamegenerator.babynamefinder.databaseclass.DBManager;
import com.pelbetec.couplenamegenerator.babynamefinder.model.AdsDataStore;
import com.pelbetec.couplenamegenerator.babynamefinder.model.MultipleFolderItem;
import com.pelbetec.couplenamegenerator.babynamefinder.model.Name_History;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Opened before each test. Pairs are inserted before the screen is built, so the screen finds
     * them when it loads.
     */
    private DBManager db;

    @After
    public void tearDown() throws Exception {
        AppState.reset();
    }

    @Before
    public void setUp() throws Exception {
        db = new DBManager(RuntimeEnvironment.getApplication()).open();
    }

    /**
     * Each call builds a fresh History, which loads the pairs that are stored at that moment.
     */
    private History open() {
        return Robolectric.buildActivity(History.class).setup().get();
    }

    private RecyclerView list(History history) {
        return history.findViewById(R.id.rec_history);
    }

    private View row(History history, int position) {
        // Only positions that are already laid out have a view holder, so the tests use low
        // positions.
        return list(history).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void withNoPairsTheEmptyViewShows() {
        assertEquals(View.VISIBLE, open().findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void savedPairsAreListedOldestFirstWithAnAdRowBeforeEverySixth() {
        // Eleven pairs give 13 items: Name1 to Name5 at positions 0 to 4, an ad row of view type 2
        // at 5, Name6 to Name10 at 6 to 10, another ad row at 11, and Name11 at 12.
        for (int i = 1; i <= 11; i++) {
            db.insert("Name" + i, "Partner" + i, "couple");
        }
        History history = open();
        assertEquals(View.GONE, history.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(13, list(history).getAdapter().getItemCount());
        // The row labels carry fixed prefixes, and the spacing must match exactly.
        assertEquals("Your Name     : Name1", text(row(history, 0), R.id.txtName));
        assertEquals("Partner Name : Partner1", text(row(history, 0), R.id.txtPName));
        assertEquals(2, list(history).getAdapter().getItemViewType(5));
        // Pair rows are MultipleFolderItem entries whose object field holds the Name_History, so
        // an unchecked cast to BaseQuickAdapter gives access to it.
        BaseQuickAdapter<MultipleFolderItem, ?> adapter = (BaseQuickAdapter<MultipleFolderItem, ?>) list(history).getAdapter();
        assertEquals("Name6", ((Name_History) adapter.getItem(6).object).getName());
        assertEquals(2, list(history).getAdapter().getItemViewType(11));
    }

    @Test
    public void tappingAPairReopensItInItsMode() {
        db.insert("Anna", "Mark", "baby");
        History history = open();
        row(history, 0).performClick();
        // The tap starts nothing until the looper idles. Then it reopens the form and sets the
        // static History.isHistory flag, which SelectTypeActivityTest shows a tile tap clears.
        assertNull(shadowOf(history).getNextStartedActivity());
        AppState.idle();
        Intent reopen = shadowOf(history).getNextStartedActivity();
        assertTrue(History.isHistory);

        // The form built from the reopen intent shows both saved names and the title of the saved
        // mode, here baby.
        NameCombineActivity form = Robolectric.buildActivity(NameCombineActivity.class, reopen).setup().get();
        assertEquals("Anna", ((TextView) form.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("Mark", ((TextView) form.findViewById(R.id.edit_partner_name)).getText().toString());
        assertEquals(form.getString(R.string.baby_name_combiner), ((TextView) form.findViewById(R.id.titleHeader)).getText().toString());

        // A pair changed there is saved in the same mode.
        NameCombineActivityTest.enter(form, "Anna", "Marko");
        // The edited pair is stored as a second row, and it keeps the type baby from the reopened
        // pair.
        form.findViewById(R.id.iv_next).performClick();
        AppState.idle();
        assertEquals("baby", db.open().getAllName().get(1).getType());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRow() {
        db.insert("Anna", "Mark", "couple");
        db.insert("Lena", "Tom", "children");
        // The controller is kept so the same screen can be read again after the delete reloads its
        // list.
        ActivityController<History> controller = Robolectric.buildActivity(History.class).setup();
        row(controller.get(), 0).findViewById(R.id.iv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure to delete this item?", ((TextView) dialog.findViewById(R.id.exit_App)).getText().toString());
        // Answering no keeps both rows stored.
        dialog.findViewById(R.id.no_button).performClick();
        assertEquals(2, db.open().getAllName().size());

        row(controller.get(), 0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        // Once the looper idles, only Lena's pair remains, and the same screen's list shows her as
        // its one row.
        AppState.idle();
        assertEquals("Lena", db.open().getAllName().get(0).getName());
        History reloaded = controller.get();
        assertEquals(1, list(reloaded).getAdapter().getItemCount());
        assertEquals("Your Name     : Lena", text(row(reloaded, 0), R.id.txtName));
    }

    @Test
    public void pullingDownRefreshesAndBackGoesHome() throws Exception {
        History history = open();
        SwipeRefreshLayout swipe = history.findViewById(R.id.swipeRecyclerView);
        // A pull past the threshold ends by calling the layout's refresh listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private, so access is opened before the screen's refresh listener is read
        // and called as a finished pull would call it.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The layout is refreshing at once, and the Refreshed! toast appears after a second of
        // looper time.
        assertTrue(swipe.isRefreshing());
        AppState.idleFor(1000);
        assertEquals("Refreshed!", ShadowToast.getTextOfLatestToast());

        // With a back-ad count of 1, system back reaches MainActivity after the looper idles, and
        // History finishes.
        AdsDataStore.getInstance(history).setBackAdCount(1);
        history.onBackPressed();
        AppState.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        assertTrue(history.isFinishing());
    }
}
