/*
 * Checks the More tab's three lists and what each entry starts, then drives Percentage_Database
 * and Favorites_Database directly on the Robolectric application context. The tab test reads each
 * ListView's labels through items and then clicks entries. Page entries are checked by the
 * Show_Script screen they open, and share and feedback by the intents they start. Rating is
 * checked by the toast shown when no activity can take its intent. The database tests insert rows,
 * check validate's 1 or 0 for exact matches, then update or delete and read back what remains.
 */
package com.lorvoro.powershell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.lorvoro.powershell.Classes.Show_Script;
import com.lorvoro.powershell.Database.Favorites_Database;
import com.lorvoro.powershell.Database.Percentage_Database;
import com.lorvoro.powershell.Model.DetailItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The More tab and the two databases. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    /**
     * Labels come from the adapter's items through toString, so this compares the adapter's data
     * rather than rendered views.
     */
    private static String[] items(ListView list) {
        String[] items = new String[list.getAdapter().getCount()];
        for (int i = 0; i < items.length; i++) items[i] = list.getAdapter().getItem(i).toString();
        return items;
    }

    /**
     * Clicks with a null view, passing the position as both position and id, then checks the
     * opened page's title and the URL its shadowed WebView last loaded; only the requested URL is
     * checked, not rendered content.
     */
    private static void assertOpensPage(ListView list, int position, String title, String address) throws Exception {
        list.performItemClick(null, position, position);
        Show_Script page = AppTest.follow(Show_Script.class);
        assertEquals(title, page.getSupportActionBar().getTitle());
        assertEquals(address, shadowOf((WebView) page.findViewById(R.id.TestWebID)).getLastLoadedUrl());
    }

    @Test
    public void moreTabOpensPagesSharesAsksForFeedbackAndRating() throws Exception {
        View tab = AppTest.openTab(R.id.nav_more);
        ListView links = tab.findViewById(R.id.home_list_view1);
        ListView contact = tab.findViewById(R.id.home_list_view2);
        ListView app = tab.findViewById(R.id.home_list_view3);
        // The order matters: the positions clicked below index these arrays, so links position 1
        // is "Git" and app position 1 is "About App".
        assertArrayEquals(new String[]{"Reference", "Git"}, items(links));
        assertArrayEquals(new String[]{"Share", "Feedback"}, items(contact));
        assertArrayEquals(new String[]{"Rate this App", "About App"}, items(app));

        assertOpensPage(links, 0, "Reference", "file:///android_asset/codes/reference.html");
        assertOpensPage(links, 1, "Git", "https://code.example/user");
        assertOpensPage(app, 1, "About App", "file:///android_asset/codes/aboutapp.html");
        // Opening and closing the two assets proves the local pages exist in the packaged assets;
        // the URL checks alone would pass for missing files.
        tab.getContext().getAssets().open("codes/reference.html").close();
        tab.getContext().getAssets().open("codes/aboutapp.html").close();

        // Share is position 0 of the contact list and must start ACTION_SEND, with the title line
        // and the store link as its text.
        contact.performItemClick(null, 0, 0);
        Intent share = AppTest.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("PowerShell Tutorial : Put The Power in Powershell\n\n https://play.google.com/store/apps/details?id=com.lorvoro.powershell",
                share.getStringExtra(Intent.EXTRA_TEXT));

        contact.performItemClick(null, 1, 1);
        // Feedback is wrapped in a chooser, so the mail intent is read out of the chooser's
        // EXTRA_INTENT extra.
        Intent chooser = AppTest.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send Feedback:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // No store app is installed, so rating cannot be opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, an intent no activity resolves cannot be started, and the app
        // must answer with this toast; the leading space is part of the expected text.
        app.performItemClick(null, 0, 0);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void percentageDatabaseKeepsNameAndValuePerTable() {
        Percentage_Database db = new Percentage_Database(RuntimeEnvironment.getApplication());
        db.create("loops", "For Loop", "true");
        db.create("loops", "While Loop", "false");
        // validate matches table, name and value together: a different value or table gives 0, and
        // an unknown table also gives 0 instead of throwing.
        assertEquals(1, db.validate("loops", "For Loop", "true"));
        assertEquals(0, db.validate("loops", "For Loop", "false"));
        assertEquals(0, db.validate("wmi", "For Loop", "true"));
        assertEquals(0, db.validate("no_such_table", "For Loop", "true"));

        // update replaces the value of an existing name; after the delete only "While Loop" is
        // left, returned as a DetailItem with the name in getEx_name and the value in getExample.
        db.update("loops", "While Loop", "true");
        assertEquals(1, db.validate("loops", "While Loop", "true"));
        db.delete("loops", "For Loop");
        assertEquals(0, db.validate("loops", "For Loop", "true"));

        List<DetailItem> rows = db.getAllData("loops");
        assertEquals(1, rows.size());
        assertEquals("While Loop", rows.get(0).getEx_name());
        assertEquals("true", rows.get(0).getExample());

        // A missing value is refused, except in array, whose value defaults to 'false'.
        assertEquals(-1, db.create("loops", "Do Loop", null));
        assertNotEquals(-1, db.create("array", "Sort an Array", null));
        // Inserting with only the name column through the raw database shows the table's own
        // default: the missing value is stored as "false", which validate then matches.
        ContentValues nameOnly = new ContentValues();
        nameOnly.put(Percentage_Database.cmd_name, "Create an Array");
        db.getWritableDatabase().insert("array", null, nameOnly);
        assertEquals(1, db.validate("array", "Create an Array", "false"));
    }

    @Test
    public void favoritesDatabaseMatchesNameAndPage() {
        // Favorites rows pair a name with a page URL; validate needs both to match, while delete
        // takes only the name.
        Favorites_Database db = new Favorites_Database(RuntimeEnvironment.getApplication());
        db.create("Loops", "file:///android_asset/theory/loops.html");
        db.create("WMI", "file:///android_asset/theory/wmi.html");
        assertEquals(1, db.validate("Loops", "file:///android_asset/theory/loops.html"));
        assertEquals(0, db.validate("Loops", "file:///android_asset/theory/wmi.html"));

        db.delete("Loops");
        assertEquals(0, db.validate("Loops", "file:///android_asset/theory/loops.html"));
        // read returns a Cursor over the remaining rows; columns are found by the class's
        // column-name constants, and the cursor is closed after use.
        Cursor rows = db.read();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("WMI", rows.getString(rows.getColumnIndex(Favorites_Database.Fav_Name)));
        assertEquals("file:///android_asset/theory/wmi.html", rows.getString(rows.getColumnIndex(Favorites_Database.Example)));
        rows.close();
    }
}
