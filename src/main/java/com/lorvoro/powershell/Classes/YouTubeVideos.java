/*
 * Lists embedded YouTube videos for either the script or the theory section. onCreate reads a
 * properties file chosen by the "keyType" extra and wraps each listed video address in an iframe
 * HTML snippet as a YouTubeVideo. It then hands that list to VideoAdapter in a RecyclerView. Next
 * it checks mobile and Wi-Fi state, and when neither is connected it shows a dialog whose only
 * button reopens this screen for the same type.
 */
package com.lorvoro.powershell.Classes;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorvoro.powershell.Adapter.VideoAdapter;
import com.lorvoro.powershell.Model.YouTubeVideo;
import com.lorvoro.powershell.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class YouTubeVideos extends AppCompatActivity {


    private Context context;
    private RecyclerView video_recyclerView;
    private List<YouTubeVideo> listItem;
    private VideoAdapter videoAdapter;
    private Properties prop;
    private PropertyFile propertyFile;
    static String file;
    /**
     * Static, so count is shared by all instances and holds the number of videos in the list
     * loaded last.
     */
    static int count;
    AlertDialog.Builder builder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtubevideo_main_layout);

        Intent intent = getIntent();
        // A missing extra becomes the text "null", which goes to the theory branch below.
        String type = String.valueOf(intent.getStringExtra("keyType"));

        context = this;

        listItem = new ArrayList<>();
        video_recyclerView = findViewById(R.id.youtube_recyclerView);
        videoAdapter = new VideoAdapter(listItem, getApplicationContext());
        video_recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        video_recyclerView.setHasFixedSize(true);

        propertyFile = new PropertyFile(context);
        // Each properties file must hold "option" as a whole number N plus the keys video1 to
        // videoN; an absent or non-numeric "option" makes parseInt throw. For example, option=3
        // builds three rows from video1, video2 and video3, each set as the src of an iframe
        // filling its row.
        if (type.equals("script")) {
            prop = propertyFile.getProperties("ytScript.properties");
            count = Integer.parseInt(prop.getProperty("option"));
            for (int i = 1; i <= count; i++) {
                String videoHtml = "<iframe width=\"100%\" height=\"100%\" src=\"" + prop.getProperty("video" + i) + " \" frameborder=\"0\" allowfullscreen></iframe>";
                listItem.add(new YouTubeVideo(videoHtml));
            }

        } else {
            prop = propertyFile.getProperties("ytTheory.properties");
            count = Integer.parseInt(prop.getProperty("option"));
            for (int i = 1; i <= count; i++) {
                String videoHtml = "<iframe width=\"100%\" height=\"100%\" src=\"" + prop.getProperty("video" + i) + " \" frameborder=\"0\" allowfullscreen></iframe>";
                listItem.add(new YouTubeVideo(videoHtml));
            }
        }
        video_recyclerView.setAdapter(videoAdapter);

        //Internet Connectivity
        ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts as connected only when the mobile or Wi-Fi network is connected. Other network
        // types are not checked, and a device without one of these radios has no info for it.
        NetworkInfo mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        connected = (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
        if (connected==false) {
            builder = new AlertDialog.Builder(this);
            builder.setMessage("Please Switch On your your internet/wifi").setTitle("No Internet");
            // setCancelable(false) stops the back key or an outside tap from dismissing the
            // dialog, so Ok is the only way out.
            builder.setMessage("Please Switch On your internet/wifi").setCancelable(false).setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                    // Opens this screen again on the same list, so the connection is checked anew,
                    // and closes this one.
                    Intent intent = new Intent(context, YouTubeVideos.class);
                    intent.putExtra("keyType", type);
                    context.startActivity(intent);
                    finish();
                }
            });
            AlertDialog alert = builder.create();
            alert.setTitle("No Internet");
            alert.show();
        }
    }


    /**
     * Field initializers run before onCreate, so this starts false and is then set from the
     * network check there.
     */
    boolean connected = false;
}
