/*
 * Covers the Theory tab's 24-topic grid, the Show_Script page for one topic and the theory status
 * screen. tapTopic clicks a topic icon and returns the started intent without launching it: the
 * first test checks its extras, and the second builds Show_Script from it. The page test toggles
 * the favorite and completed buttons, checking both the database rows and the button tint. The
 * status test seeds Percentage_Database and reads the results through Display_all_status.
 */
package com.lorvoro.powershell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvoro.powershell.Adapter.IndexAdapter;
import com.lorvoro.powershell.Classes.Display_all_status;
import com.lorvoro.powershell.Classes.Show_Script;
import com.lorvoro.powershell.Classes.Theory_Status_Display;
import com.lorvoro.powershell.Database.Favorites_Database;
import com.lorvoro.powershell.Database.Percentage_Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** Theory topics, the page screen and theory status. */
@RunWith(RobolectricTestRunner.class)
public class TheoryTest {

    /**
     * The Loops page URL, which belongs to grid position 10.
     */
    private static final String LOOPS = "file:///android_asset/theory/loops.html";

    /** Taps a topic's icon on the Theory tab and returns the page it opens. */
    private static Intent tapTopic(RecyclerView grid, int position) throws Exception {
        ((IndexAdapter.viewHolder) AppTest.holderAt(grid, position)).index_image.performClick();
        // Returns the intent the click started, so callers can inspect extras or launch the page
        // themselves.
        return AppTest.nextStarted();
    }

    @Test
    public void theoryTabShowsTwentyFourTopicsEachOpeningItsOwnPage() throws Exception {
        RecyclerView grid = AppTest.openTab(R.id.nav_theory).findViewById(R.id.recycler_view);
        assertEquals(24, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        Set<String> pages = new HashSet<>();
        for (int i = 0; i < 24; i++) {
            // The name is read before tapping so it can be compared with the page's keyName extra.
            String name = ((IndexAdapter.viewHolder) AppTest.holderAt(grid, i)).index_name.getText().toString();
            Intent page = tapTopic(grid, i);
            assertEquals(Show_Script.class.getName(), page.getComponent().getClassName());
            assertEquals(name, page.getStringExtra("keyName"));
            assertEquals("theory", page.getStringExtra("keyHeading"));
            // The URL prefix is stripped so the path can be opened through AssetManager, proving
            // the file exists; the set then shows all 24 paths are distinct.
            String asset = page.getStringExtra("keyExample").replace("file:///android_asset/", "");
            RuntimeEnvironment.getApplication().getAssets().open(asset).close();
            pages.add(asset);
        }
        assertEquals(24, pages.size());
        assertEquals("Loops", ((IndexAdapter.viewHolder) AppTest.holderAt(grid, 10)).index_name.getText().toString());
        assertEquals(LOOPS, tapTopic(grid, 10).getStringExtra("keyExample"));
    }

    @Test
    public void pageTogglesFavoriteAndCompletedAndCopiesItsText() throws Exception {
        RecyclerView grid = AppTest.openTab(R.id.nav_theory).findViewById(R.id.recycler_view);
        // The page is built from the tapped intent, so the same extras that the grid sends drive
        // it.
        Show_Script page = Robolectric.buildActivity(Show_Script.class, tapTopic(grid, 10)).setup().get();
        assertEquals("Loops", page.getSupportActionBar().getTitle());
        assertEquals(LOOPS, shadowOf((WebView) page.findViewById(R.id.TestWebID)).getLastLoadedUrl());

        Favorites_Database favorites = new Favorites_Database(page);
        Percentage_Database progress = new Percentage_Database(page);
        // The tints are compared with equals: red after a toggle on, black after a toggle off.
        PorterDuffColorFilter red = new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
        PorterDuffColorFilter black = new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);

        FloatingActionButton favorite = page.findViewById(R.id.page3_fab);
        // Each click flips state: the first adds the favorite row and tints red, the second
        // removes it and tints black.
        favorite.performClick();
        assertEquals(1, favorites.validate("Loops", LOOPS));
        assertEquals(red, favorite.getColorFilter());
        favorite.performClick();
        assertEquals(0, favorites.validate("Loops", LOOPS));
        assertEquals(black, favorite.getColorFilter());

        FloatingActionButton completed = page.findViewById(R.id.status_fab);
        completed.performClick();
        // Completed topics are stored in the "theory" table with "true"; the second click leaves
        // no such row.
        assertEquals(1, progress.validate("theory", "Loops", "true"));
        assertEquals(red, completed.getColorFilter());
        completed.performClick();
        assertEquals(0, progress.validate("theory", "Loops", "true"));
        assertEquals(black, completed.getColorFilter());

        assertTrue(shadowOf(page).clickMenuItem(R.id.menu_copy));
        String text = AppTest.nextStarted().getStringExtra(Intent.EXTRA_TEXT);
        // Unlike script pages, a theory copy keeps body markup after the "Script: Loops" header
        // but drops the html and head tags.
        assertTrue(text, text.startsWith("Script: Loops\n\n<body>\n<h2>Loops</h2>\n"));
        assertTrue(text.contains("1..3 | ForEach-Object { $_ * 10 }\n"));
        assertFalse(text.contains("html>") || text.contains("head>"));
    }

    @Test
    public void theoryStatusShowsShareAndNumberedNamesOfCompletedTopics() throws Exception {
        Percentage_Database progress = new Percentage_Database(RuntimeEnvironment.getApplication());
        progress.create("theory", "Loops", "true");
        progress.create("theory", "Array", "false");
        // Only "true" rows count: 1 of 24 topics gives 4 (from 4.17), and later 3 give 12 (from
        // 12.5). Names are numbered in insertion order, each ending "\r\n".
        assertStatus("Completion Percentage : 4%", 4, "1. Loops\r\n");

        progress.create("theory", "Variables", "true");
        progress.create("theory", "WMI", "true");
        assertStatus("Completion Percentage : 12%", 12, "1. Loops\r\n2. Variables\r\n3. WMI\r\n");
    }

    /** Opens Theory_Status_Display through the status overview's button, as a user reaches it. */
    private static void assertStatus(String percent, int bar, String names) throws Exception {
        // A fresh overview is built on each call, so the status screen reflects the rows added
        // just before.
        Display_all_status overview = Robolectric.buildActivity(Display_all_status.class).setup().get();
        overview.findViewById(R.id.theory_status_button).performClick();
        Theory_Status_Display status = AppTest.follow(Theory_Status_Display.class);
        assertEquals(percent, ((TextView) status.findViewById(R.id.percent)).getText().toString());
        assertEquals(bar, ((ProgressBar) status.findViewById(R.id.main_progress_bar)).getProgress());
        assertEquals(names, ((TextView) status.findViewById(R.id.comp)).getText().toString());
    }

    @Test
    public void completedOnAPageWithoutHeadingIsRefused() throws Exception {
        // The Reference entry of the More tab opens Show_Script with no theory heading.
        ListView references = AppTest.openTab(R.id.nav_more).findViewById(R.id.home_list_view1);
        references.performItemClick(null, 0, 0);
        Show_Script page = AppTest.follow(Show_Script.class);

        FloatingActionButton completed = page.findViewById(R.id.status_fab);
        completed.performClick();
        assertEquals("Reference : Not Added as Complete", ShadowToast.getTextOfLatestToast());
        // A refused click leaves no tint at all (null, not black), shows the toast and stores no
        // row.
        assertNull(completed.getColorFilter());
        assertEquals(0, new Percentage_Database(page).validate("theory", "Reference", "true"));
    }
}
