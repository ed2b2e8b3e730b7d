package com.lorvoro.powershell.Model;

/********
 * Model Class
 *
 * *******/

public class YouTubeVideo {
    /**
     * The HTML that VideoAdapter renders, an iframe around the video's embed address.
     */
    private String videoURL;

    public YouTubeVideo(String videoURL) {
        this.videoURL = videoURL;
    }

    public String getVideoURL() {
        return videoURL;
    }
}
