package com.lorvoro.powershell.Model;

/********
 * Model Class
 *
 * *******/

public class YouTubeVideo {
    /**
     * The HTML that VideoAdapter renders, an iframe around the video's embed address.
     */
    private String videoHtml;

    public YouTubeVideo(String videoHtml) {
        this.videoHtml = videoHtml;
    }

    public String getVideoHtml() {
        return videoHtml;
    }
}
