/*
 * Menu screen for video content with four choices, each reachable from both a button and its
 * surrounding layout. One shared listener switches on the clicked view's id. The script and theory
 * choices open YouTubeVideos with the list type in "keyType". The two playlist choices go through
 * ChangeActivity, which opens Show_Fav with a title and the playlist's web address.
 */
package com.lorvoro.powershell.Classes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorvoro.powershell.R;

public class YouTubeDashboard extends AppCompatActivity {

    ActionBar toolbar;
    /**
     * Reused by every script or theory click; each click replaces it with a new intent before
     * starting the activity.
     */
    Intent intent;


    Button script_button, theory_button,script_playList_button,theory_playList_button;
    RelativeLayout script_rv, theory_rv,script_playList_rv, theory_playList_rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_dashboard);
        toolbar = getSupportActionBar();
        toolbar.setTitle("YouTube Videos");

        theory_button = findViewById(R.id.theory_button);
        script_button = findViewById(R.id.script_button);
        script_playList_button = findViewById(R.id.script_playList_button);
        theory_playList_button = findViewById(R.id.theory_playList_button);

        script_rv = findViewById(R.id.script_rv);
        theory_rv = findViewById(R.id.theory_rv);
        script_playList_rv = findViewById(R.id.script_playList_rv);
        theory_playList_rv = findViewById(R.id.theory_playList_rv);

        // Layouts and buttons share one listener, so tapping either the row or its button does the
        // same thing; the switch below pairs each layout id with its button id.
        script_rv.setOnClickListener(ButtonListener);
        theory_rv.setOnClickListener(ButtonListener);
        script_playList_rv.setOnClickListener(ButtonListener);
        theory_playList_rv.setOnClickListener(ButtonListener);

        theory_button.setOnClickListener(ButtonListener);
        script_button.setOnClickListener(ButtonListener);
        script_playList_button.setOnClickListener(ButtonListener);
        theory_playList_button.setOnClickListener(ButtonListener);

    }

    View.OnClickListener ButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.script_button:
                    intent = new Intent(getApplicationContext(), YouTubeVideos.class);
                    // Starting an activity from the application context rather than from the
                    // activity needs the new-task flag, which is why each branch sets it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // "script" selects the script video list, and YouTubeVideos treats any other
                    // value as theory.
                    intent.putExtra("keyType", "script");
                    getApplicationContext().startActivity(intent);
                    break;
                case R.id.theory_button:
                    intent = new Intent(getApplicationContext(), YouTubeVideos.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("keyType", "theory");
                    getApplicationContext().startActivity(intent);
                    break;
                case R.id.script_rv:
                    intent = new Intent(getApplicationContext(), YouTubeVideos.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("keyType", "script");
                    getApplicationContext().startActivity(intent);
                    break;
                case R.id.theory_rv:
                    intent = new Intent(getApplicationContext(), YouTubeVideos.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("keyType", "theory");
                    getApplicationContext().startActivity(intent);
                    break;
                case R.id.script_playList_button:
                    // Passes the playlist's web address to Show_Fav under "keyOption"; the script
                    // and theory playlists differ only in title and address.
                    ChangeActivity("YouTube Script PlayList","https://youtube.com/playlist?list=PLrxrsr1kiqJbIUZZ60OGmfIG7pqjppBeS");
                    break;
                case R.id.script_playList_rv:
                    ChangeActivity("YouTube Script PlayList","https://youtube.com/playlist?list=PLrxrsr1kiqJbIUZZ60OGmfIG7pqjppBeS");
                    break;
                case R.id.theory_playList_button:
                    ChangeActivity("YouTube Theory PlayList","https://youtube.com/playlist?list=PLrxrsr1kiqJbF6abQOstaXN7xvttjjULG");
                    break;
                case R.id.theory_playList_rv:
                    ChangeActivity("YouTube Theory PlayList","https://youtube.com/playlist?list=PLrxrsr1kiqJbF6abQOstaXN7xvttjjULG");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Builds a Show_Fav intent carrying "keyTitle" and "keyOption" and starts it from the
     * application context, hence the new-task flag. It uses its own local intent, not the shared
     * field.
     */
    public void ChangeActivity(String title, String option){
        Intent intent = new Intent(getApplicationContext(), Show_Fav.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("keyTitle", title);
        intent.putExtra("keyOption", option);
        getApplicationContext().startActivity(intent);
    }
}
