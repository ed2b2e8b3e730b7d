/*
 * Shows the splash layout, waits on a background thread for about two seconds, then opens
 * MainActivity and finishes the splash so going back does not return to it.
 */
package com.lorvoro.powershell.Classes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.lorvoro.powershell.MainActivity;
import com.lorvoro.powershell.R;

public class SplashScreen extends Activity {

    ProgressBar mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        Thread myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                doWork();
                startApp();
                finish();
            }
        });
        myThread.start();
    }

    private void doWork() {
        // Ten passes of 200 ms each, with progress going from 0 to 90 in steps of 10, make the
        // roughly two-second pause; the counter only drives how many times the loop runs.
        for (int progress = 0; progress < 100; progress += 10) {
            try {
                Thread.sleep(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startApp() {
        Intent intent = new Intent(SplashScreen.this, MainActivity.class);
        startActivity(intent);
    }
}
