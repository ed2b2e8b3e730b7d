/*
 * Checks the YouTube dashboard reached from Home, the YouTubeVideos lists, and how those lists
 * react to network states set on the shadowed ConnectivityManager. In the dashboard test, video
 * entries must start YouTubeVideos with the matching keyType, and playlist entries must open
 * Show_Fav on a playlist URL. videos builds YouTubeVideos directly for a keyType and returns its
 * recycler. The list tests inspect that recycler for embedded iframes, or look for the No Internet
 * dialog instead.
 */
package com.lorvoro.powershell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorvoro.powershell.Classes.Show_Fav;
import com.lorvoro.powershell.Classes.YouTubeDashboard;
import com.lorvoro.powershell.Classes.YouTubeVideos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The YouTube dashboard and the video lists. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeTest {

    /**
     * Playlist ids used both in the dashboard's playlist URLs and in the list pages' embed
     * sources.
     */
    private static final String SCRIPT_LIST = "PLrxrsr1kiqJbIUZZ60OGmfIG7pqjppBeS";
    private static final String THEORY_LIST = "PLrxrsr1kiqJbF6abQOstaXN7xvttjjULG";

    @Test
    public void dashboardOpensVideoListsAndPlaylists() throws Exception {
        AppTest.openTab(R.id.nav_home).findViewById(R.id.youtube_rv).performClick();
        YouTubeDashboard dashboard = AppTest.follow(YouTubeDashboard.class);
        assertEquals("YouTube Videos", dashboard.getSupportActionBar().getTitle());

        // Each button and its paired "_rv" view start the same list, so both share one expected
        // type.
        Object[][] videos = {{R.id.script_button, "script"}, {R.id.script_rv, "script"},
                {R.id.theory_button, "theory"}, {R.id.theory_rv, "theory"}};
        for (Object[] video : videos) {
            dashboard.findViewById((int) video[0]).performClick();
            Intent list = AppTest.nextStarted();
            assertEquals(YouTubeVideos.class.getName(), list.getComponent().getClassName());
            assertEquals(video[1], list.getStringExtra("keyType"));
        }

        // Same pairing for playlists, each with its expected page title and playlist id.
        Object[][] playlists = {
                {R.id.script_playList_button, "YouTube Script PlayList", SCRIPT_LIST},
                {R.id.script_playList_rv, "YouTube Script PlayList", SCRIPT_LIST},
                {R.id.theory_playList_button, "YouTube Theory PlayList", THEORY_LIST},
                {R.id.theory_playList_rv, "YouTube Theory PlayList", THEORY_LIST}};
        for (Object[] playlist : playlists) {
            dashboard.findViewById((int) playlist[0]).performClick();
            Show_Fav page = AppTest.follow(Show_Fav.class);
            assertEquals(playlist[1], page.getSupportActionBar().getTitle());
            assertEquals("https://youtube.com/playlist?list=" + playlist[2],
                    shadowOf((WebView) page.findViewById(R.id.fav_webview)).getLastLoadedUrl());
        }
    }

    private static RecyclerView videos(String type) {
        // keyType picks the list shown, "script" or "theory".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouTubeVideos.class).putExtra("keyType", type);
        return Robolectric.buildActivity(YouTubeVideos.class, intent).setup().get().findViewById(R.id.youtube_recyclerView);
    }

    @Test
    public void eachListShowsOneEmbeddedVideoPerEntry() {
        String[][] lists = {{"script", SCRIPT_LIST}, {"theory", THEORY_LIST}};
        for (String[] list : lists) {
            RecyclerView rows = videos(list[0]);
            assertEquals(3, rows.getAdapter().getItemCount());
            for (int i = 0; i < 3; i++) {
                WebView video = AppTest.holderAt(rows, i).itemView.findViewById(R.id.videoview);
                String html = shadowOf(video).getLastLoadData().data;
                // Row i embeds playlist index i + 1, so row 0 asks for index=1; the space before
                // the closing quote is part of the expected markup.
                assertTrue(html, html.startsWith("<iframe") && html.contains(
                        "src=\"https://www.youtube.com/embed/videoseries?list=" + list[1] + "&index=" + (i + 1) + " \""));
            }
        }
        // Under the default network state, building both lists raises no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void aDeviceWithoutMobileRadioShowsTheListOverWifi() {
        // A null mobile entry stands for a device without a mobile radio; with WiFi connected, the
        // list still shows its 3 rows and no dialog.
        shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(3, videos("theory").getAdapter().getItemCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutConnectionTheNoInternetDialogReopensTheScreen() throws Exception {
        // Both mobile and WiFi are set disconnected, so no connection is available when the screen
        // is built.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity()).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        // The first screen is taken from the recycler's context so its finishing can be checked
        // later.
        Activity first = (Activity) videos("script").getContext();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the negative button's action run: it starts a new YouTubeVideos with the
        // same keyType and finishes the first screen.
        AppTest.idle();
        assertEquals("script", AppTest.follow(YouTubeVideos.class).getIntent().getStringExtra("keyType"));
        assertTrue(first.isFinishing());
    }
}
