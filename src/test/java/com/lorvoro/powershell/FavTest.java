/*
 * Drives the Favorites tab end to end under Robolectric. Favorites are created by pressing the
 * favorite button on Show_Script; then the tab's list is checked and a row is opened in Show_Fav.
 * A swipe is simulated by calling the list's ItemTouchHelper callback directly. The test then
 * checks the database, the toast and the Snackbar, and presses the Snackbar action to confirm the
 * undo restores both the list and the stored row.
 */
package com.lorvoro.powershell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorvoro.powershell.Classes.Show_Fav;
import com.lorvoro.powershell.Classes.Show_Script;
import com.lorvoro.powershell.Database.Favorites_Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The Favorites tab lists, opens and swipes away favorites, with an undo. */
@RunWith(RobolectricTestRunner.class)
public class FavTest {

    private static final String LOOPS = "file:///android_asset/theory/loops.html";
    private static final String ARRAY = "file:///android_asset/codes/array/sort_array.html";

    private static void makeFavorite(String name, String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Show_Script.class)
                .putExtra("keyName", name).putExtra("keyExample", page);
        // page3_fab is Show_Script's favorite button. The test relies on a press storing the
        // keyName and keyExample it was started with.
        Robolectric.buildActivity(Show_Script.class, intent).setup().get().findViewById(R.id.page3_fab).performClick();
    }

    private static String nameAt(RecyclerView list, int position) {
        return ((TextView) AppTest.holderAt(list, position).itemView.findViewById(R.id.fav_name)).getText().toString();
    }

    @Test
    public void favoritesAreListedOpenedAndSwipedAwayWithUndo() throws Exception {
        makeFavorite("Loops", LOOPS);
        makeFavorite("Sort an Array", ARRAY);
        Favorites_Database favorites = new Favorites_Database(RuntimeEnvironment.getApplication());

        View tab = AppTest.openTab(R.id.nav_fav);
        RecyclerView list = tab.findViewById(R.id.favRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The expected names are in the order the favorites were added.
        assertEquals("Loops", nameAt(list, 0));
        assertEquals("Sort an Array", nameAt(list, 1));

        AppTest.holderAt(list, 1).itemView.performClick();
        Show_Fav page = AppTest.follow(Show_Fav.class);
        assertEquals("Sort an Array", page.getSupportActionBar().getTitle());
        assertEquals(ARRAY, shadowOf((WebView) page.findViewById(R.id.fav_webview)).getLastLoadedUrl());

        // A left swipe, through the callback that fav_fragment attached to the list.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(1);
        // ItemTouchHelper keeps its callback in this private field, so it is read by reflection to
        // call onSwiped without a real gesture.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        callback.onSwiped(AppTest.holderAt(list, 0), ItemTouchHelper.LEFT);
        AppTest.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Sort an Array", nameAt(list, 0));
        // validate returns 0 once the name and page pair is gone from the database, and 1 after
        // the undo below.
        assertEquals(0, favorites.validate("Loops", LOOPS));
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());

        View snackbar = tab.findViewById(R.id.snackbar_text);
        assertEquals("Loops removed from Favorite!", ((TextView) snackbar).getText().toString());
        // The undo must put the row back at index 0, so the order after it matches the order
        // before the swipe.
        tab.findViewById(R.id.snackbar_action).performClick();
        AppTest.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Loops", nameAt(list, 0));
        assertEquals(1, favorites.validate("Loops", LOOPS));
    }
}
