/*
 * Gson model for the 360-tour video list: getData().getVideos() yields Video entries, each pairing
 * a title with the URL of its video file.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of 360-tour: {"status","message","data":{"videos":[{"title","file"}]}}; file is the
 * video's URL.
 */
public class VrViewListResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("videos")
        @Expose
        private List<Video> videos;

        /**
         * Null, not empty, when the reply has no videos key, so callers must check before
         * iterating.
         */
        public List<Video> getVideos() {
            return videos;
        }
    }

    public static class Video {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("file")
        @Expose
        private String file;

        public String getTitle() {
            return title;
        }

        /**
         * Returned exactly as the server sent it; no URL checking happens here.
         */
        public String getFile() {
            return file;
        }
    }
}
