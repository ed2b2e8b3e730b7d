/*
 * Displays one script page from the app's bundled assets in a WebView and lets the user mark it as
 * a favorite, mark it as completed, or share its text. onCreate copies the name, page location and
 * heading from the launching intent into static fields, and the two button listeners and the share
 * menu then read those fields. Favorites_Database stores favorites by name and page location.
 * Percentage_Database stores a "true" completion row per heading and name, and Util and
 * Theory_Status_Display later count those rows. Each button's red tint shows whether its row
 * exists: it is set once on open and changes after each successful toggle.
 */
package com.lorvoro.powershell.Classes;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.lorvoro.powershell.Database.Favorites_Database;
import com.lorvoro.powershell.Database.Percentage_Database;
import com.lorvoro.powershell.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Show_Script extends AppCompatActivity {

    static String title;
    static String ex;
    static String heading;
    private ActionBar toolbar;
    WebView TestWebID;
    FloatingActionButton fab;
    static Favorites_Database favorites_database;
    static Percentage_Database cmd_db;
    FloatingActionButton status_fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);

        Intent intent = getIntent();
        // String.valueOf turns a missing extra into the text "null", so title, ex and heading are
        // never null references. ex is both the location loaded into the WebView and the source
        // the share menu reads.
        title = String.valueOf(intent.getStringExtra("keyName"));
        ex = String.valueOf(intent.getStringExtra("keyExample"));
        heading = String.valueOf(intent.getStringExtra("keyHeading"));

        toolbar = getSupportActionBar();
        toolbar.setTitle(title);

        favorites_database = new Favorites_Database(getApplicationContext());
        cmd_db = new Percentage_Database(getApplicationContext());


        TestWebID = findViewById(R.id.TestWebID);

        // JavaScript is turned on for the loaded page, and pinch zoom works while the on-screen
        // zoom buttons stay hidden.
        TestWebID.getSettings().setJavaScriptEnabled(true);
        TestWebID.getSettings().setBuiltInZoomControls(true);
        TestWebID.getSettings().setDisplayZoomControls(false);
        TestWebID.loadUrl(ex);

        fab = findViewById(R.id.page3_fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A nonzero validate result means this name and location are already a favorite,
                // so the click removes it; otherwise the click adds it. A -1 from delete or create
                // counts as failure and leaves the tint as it was.
                if (favorites_database.validate(title, ex) != 0) {
                    if (favorites_database.delete(title) == -1) {
                        //not removed
                        Toast.makeText(Show_Script.this, "Not Removed from Favorite",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        //removed
                        fab.setColorFilter(Color.BLACK);
                        Toast.makeText(Show_Script.this, "Removed from Favorite", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (favorites_database.create(title, ex) == -1) {
                        //not added
                        Toast.makeText(getApplicationContext(), title +
                                " : Not Added as Favorite", Toast.LENGTH_SHORT).show();
                    } else {
                        //added
                        fab.setColorFilter(Color.RED);
                        Toast.makeText(getApplicationContext(), title +
                                " : Added as Favorite", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Restores the red tint on open so the button shows the stored state before any click;
        // without this, the tint would only appear after a toggle.
        if (favorites_database.validate(title, ex) != 0) {
            fab.setColorFilter(Color.RED);
        }

        status_fab = findViewById(R.id.status_fab);
        status_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Completion toggles the same way, keyed by heading and name with the value
                // "true". These rows are what the per-heading completion counts read, for example
                // under the heading "theory".
                if (cmd_db.validate(heading, title, "true") != 0) {
                    if (cmd_db.delete(heading, title) == -1) {
                        Toast.makeText(Show_Script.this,
                                ": Not Added as Complete", Toast.LENGTH_SHORT).show();
                    } else {
                        status_fab.setColorFilter(Color.BLACK);
                        Toast.makeText(Show_Script.this, "Removed from Completed Status", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (cmd_db.create(heading, title, "true") == -1) {
                        Log.e("Data", "Data got: " + heading + " | " + title + " | " + ex);
                        Toast.makeText(getApplicationContext(), title +
                                " : Not Added as Complete", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("Data", "Data got: " + heading + " | " + title + " | " + ex);
                        status_fab.setColorFilter(Color.RED);
                        Toast.makeText(getApplicationContext(), title +
                                " : Completed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Shows the stored completion state on open, in the same way as the favorite button.
        if (cmd_db.validate(heading, title, "true") != 0) {
            status_fab.setColorFilter(Color.RED);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_copy, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        BufferedReader in = null;
        StringBuilder str = new StringBuilder();
        // The share entry reads the page's HTML asset line by line and sends the script text
        // through the system share sheet. The toast appears before the file is read.
        if (id == R.id.menu_copy) {
            Toast.makeText(this.getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
            try {
                // Turns the WebView location into an asset path by dropping the asset prefix, so
                // the prefix followed by scripts/a.html becomes scripts/a.html for
                // getAssets().open.
                String assetPath = ex.replace("file:///android_asset/", "");
                in = new BufferedReader(new InputStreamReader(getAssets().open(assetPath)));
                String line;
                // A line is kept only if it contains none of the listed tags, so a line holding
                // both a tag and script text is dropped whole. Each kept line gets a "\n".
                while ((line = in.readLine()) != null) {

                    // skip the HTML wrapper lines and keep only the script text
                    if (!line.contains("<textarea id=\"editor\">") && !line.trim().contains("<html>") &&
                            !line.contains("<head>") && !line.contains("<link") && !line.contains("<script ") &&
                            !line.contains("</head>") && !line.contains("<body id=\"idBody\">") && !line.contains("</textarea>")
                            && !line.contains("</html>") && !line.contains("</body>"))
                        str.append(line + "\n");
                }
            } catch (IOException e) {
            } finally {
                // The reader is closed whether or not reading failed. A read error is swallowed,
                // so the lines collected up to that point, possibly none, are still shared.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The shared text is "Script: " and the name, then a blank line, then the kept lines.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Script: " + title + "\n\n" + str);
            startActivity(sendIntent);
            return true;
        }
        // Any other menu id falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }


}
