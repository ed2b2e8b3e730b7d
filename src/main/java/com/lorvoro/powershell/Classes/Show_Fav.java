package com.lorvoro.powershell.Classes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvoro.powershell.R;

/**
 * Shows a page or web address: the title comes under keyTitle, the address under keyOption.
 */
public class Show_Fav extends AppCompatActivity {

    private ActionBar toolbar;
    WebView fav_webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_fav);

        Intent intent = getIntent();
        toolbar = getSupportActionBar();
        toolbar.setTitle(intent.getStringExtra("keyTitle"));

        fav_webview = findViewById(R.id.fav_webview);
        fav_webview.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView rather than in a browser app.
        fav_webview.setWebViewClient(new WebViewClient());
        fav_webview.loadUrl(intent.getStringExtra("keyOption"));
    }
}
