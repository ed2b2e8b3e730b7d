/*
 * Checks the Home tab and the completion overview against rows written straight into
 * Percentage_Database. Each test seeds progress rows, opens a screen through AppTest, then checks
 * the shown percentages, titles and loaded addresses, or the intent each tap starts. The expected
 * numbers follow from fixed totals: 24 theory topics, and 91 scripts split across the ten tables
 * as Example_List lists them.
 */
package com.lorvoro.powershell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvoro.powershell.Classes.Display_all_status;
import com.lorvoro.powershell.Classes.Show_Fav;
import com.lorvoro.powershell.Classes.Theory_Status_Display;
import com.lorvoro.powershell.Classes.YouTubeDashboard;
import com.lorvoro.powershell.Database.Percentage_Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

/** Home: completion, buttons and tiles, the link list, the status overview and the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Opened on the test application's context, the same one the screens read from.
     */
    private final Percentage_Database progress = new Percentage_Database(RuntimeEnvironment.getApplication());

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheoryAndScriptCompletion() {
        // Six completed topics of 24 give 6 * 100 / 24 = 25.
        for (int i = 0; i < 6; i++) progress.create("theory", "topic" + i, "true");
        String[] tables = {"array", "loops", "wmi", "mail", "ad", "files", "function", "service", "others", "sql"};
        // i % 10 spreads 13 completed rows over the ten tables, the first three getting two each.
        // 13 of 91 is about 14.3, shown as 14.
        for (int i = 0; i < 13; i++) progress.create(tables[i % 10], "script" + i, "true");
        // A "false" row must not raise the count; counting it would make 14 of 91, shown as 15%.
        progress.create("sql", "not done", "false");

        View home = AppTest.openTab(R.id.nav_home);
        assertEquals(25, ((ProgressBar) home.findViewById(R.id.total_progress_bar1)).getProgress());
        assertEquals("25%", text(home, R.id.theory_per_tag));
        assertEquals(14, ((ProgressBar) home.findViewById(R.id.total_progress_bar2)).getProgress());
        assertEquals("14%", text(home, R.id.script_per_tag));
    }

    @Test
    public void buttonsAndTilesOpenTheirPages() throws Exception {
        View home = AppTest.openTab(R.id.nav_home);
        Object[][] pages = {
                {R.id.ad_button, "Active Directory", "file:///android_asset/theory/usergroup.html"},
                {R.id.wmi_button, "WMI", "file:///android_asset/theory/wmi.html"},
                {R.id.workflow_button, "PowerShell Workflow", "file:///android_asset/theory/ps_workflows.html"},
                {R.id.gallery_button, "PowerShell Gallery", "file:///android_asset/theory/ps_gallery.html"},
                {R.id.blog_rv, "$WE Blog", "https://site.example/blog/blog.html"},
                {R.id.guide_rv, "Quick Guide", "https://site.example/blog/ps_guide.html"},
                {R.id.repo_rv, "Git", "https://code.example/user"},
                {R.id.sheet_rv, "Cheat Sheet", "file:///android_asset/codes/Table of Basic PowerShell Commands.html"},
                {R.id.interview_rv, "Interview Questions", "file:///android_asset/codes/q&a.html"}};
        for (Object[] page : pages) {
            // The cast unboxes the Integer id that the Object array holds.
            home.findViewById((int) page[0]).performClick();
            // Show_Fav shows keyTitle in the action bar and loads keyOption.
            Show_Fav shown = AppTest.follow(Show_Fav.class);
            assertEquals(page[1], shown.getSupportActionBar().getTitle());
            String address = (String) page[2];
            assertEquals(address, shadowOf((WebView) shown.findViewById(R.id.fav_webview)).getLastLoadedUrl());
            // Opening the asset proves the local page exists, since a missing file makes open
            // throw and fails the test. The stream is closed at once because only the file's
            // existence matters.
            if (address.startsWith("file:///android_asset/")) {
                shown.getAssets().open(address.replace("file:///android_asset/", "")).close();
            }
        }
        home.findViewById(R.id.youtube_rv).performClick();
        AppTest.follow(YouTubeDashboard.class);
        home.findViewById(R.id.more_btn).performClick();
        AppTest.follow(Display_all_status.class);
    }

    @Test
    public void linkListOpensPagesSharesAndAsksTheStore() throws Exception {
        ListView links = AppTest.openTab(R.id.nav_home).findViewById(R.id.home_list_view);
        // The arguments are view, position and id. A null view works only because the list's click
        // listener picks its action from the position or id.
        links.performItemClick(null, 0, 0);
        Intent channel = AppTest.nextStarted();
        assertEquals(Show_Fav.class.getName(), channel.getComponent().getClassName());
        assertEquals("YouTube Channel", channel.getStringExtra("keyTitle"));
        links.performItemClick(null, 1, 1);
        Intent website = AppTest.nextStarted();
        assertEquals("Website", website.getStringExtra("keyTitle"));
        assertEquals("https://site.example/", website.getStringExtra("keyOption"));

        links.performItemClick(null, 2, 2);
        Intent share = AppTest.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("PowerShell Tutorial : Put The Power in Powershell\n\n https://play.google.com/store/apps/details?id=com.lorvoro.powershell",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // No store app is installed, so the market link cannot be opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        links.performItemClick(null, 3, 3);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusOverviewShowsEachCategoryAndOpensTheoryStatus() throws Exception {
        progress.create("array", "Create an Array", "true");
        progress.create("array", "Sort an Array", "true");
        // One of 24 topics gives 4 (4.17 truncated), and two of 9 array scripts give 22.
        progress.create("theory", "Loops", "true");

        Display_all_status overview = Robolectric.buildActivity(Display_all_status.class).setup().get();
        RecyclerView rows = overview.findViewById(R.id.status_recycler_view);
        // 11 rows: Theory plus the ten categories.
        assertEquals(11, rows.getAdapter().getItemCount());
        String[] names = {"Theory", "Array and Hashtables", "Loops and Conditions", "Functions", "File, Time and Date",
                "Process and Services", "WMI", "Active Directory", "Mail", "DB Connection", "Others"};
        String[] percentages = {"4", "22", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
        for (int i = 0; i < 11; i++) {
            View row = AppTest.holderAt(rows, i).itemView;
            assertEquals(names[i], text(row, R.id.item_name));
            assertEquals("Completion Percentage : " + percentages[i] + "%", text(row, R.id.item_status));
        }
        // Each row closes the cursor it read.
        assertEquals(0, ShadowCloseGuard.getErrors().stream().filter(e -> e.getMessage().contains("Cursor")).count());

        assertEquals("Theory Status", text(overview.getWindow().getDecorView(), R.id.theory_status_button));
        overview.findViewById(R.id.theory_status_button).performClick();
        AppTest.follow(Theory_Status_Display.class);
    }

    @Test
    public void onlyTheExactTextTrueCountsAsCompleted() {
        progress.create("mail", "Send Simple Mail", "true");
        // Only the exact text "true" counts: "True" differs in case and "true " has a trailing
        // space. So one of six mail scripts is complete, and 100 / 6 = 16.67 is expected as 16,
        // truncated rather than rounded.
        progress.create("mail", "HTML Mail", "True");
        progress.create("mail", "Mail with Attachment", "false");
        progress.create("mail", "Disk Space Alert Mail", "true ");

        Display_all_status overview = Robolectric.buildActivity(Display_all_status.class).setup().get();
        // Index 8 is Mail because Theory is row 0 and Mail is the eighth category.
        View mail = AppTest.holderAt((RecyclerView) overview.findViewById(R.id.status_recycler_view), 8).itemView;
        assertEquals("Mail", text(mail, R.id.item_name));
        // 1 of the 6 mail scripts.
        assertEquals("Completion Percentage : 16%", text(mail, R.id.item_status));
    }
}
