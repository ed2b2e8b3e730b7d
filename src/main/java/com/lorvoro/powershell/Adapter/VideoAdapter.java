/*
 * Shows one video_view row per YouTubeVideo, each containing a WebView. Each holder sets up its
 * WebView once, enabling JavaScript and a WebChromeClient. After that, binding only loads the
 * item's HTML string into it.
 */
package com.lorvoro.powershell.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorvoro.powershell.Model.YouTubeVideo;
import com.lorvoro.powershell.R;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder>{

    public List<YouTubeVideo> listItem;
    public Context mContext;

    public VideoAdapter(List<YouTubeVideo> listItem, Context mContext) {
        this.listItem = listItem;
        this.mContext = mContext;

    }

    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_view, parent, false);
        return new VideoAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        YouTubeVideo model = listItem.get(position);
        // The HTML comes from a string, not from a URL. Loading it again on each bind replaces
        // whatever page a recycled holder was showing.
        holder.videoWeb.loadData( model.getVideoHtml(), "text/html", "utf-8" );


    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

       WebView videoWeb;

        public ViewHolder(final View itemView) {

            super(itemView);
            videoWeb = itemView.findViewById(R.id.videoview);
            // These settings are applied in the holder constructor rather than in
            // onBindViewHolder. Reused holders keep them, so they are set once for each WebView.
            WebSettings webSettings = videoWeb.getSettings();
            webSettings.setJavaScriptEnabled(true);
            videoWeb.setWebChromeClient(new WebChromeClient() {
            });

        }
    }
}
