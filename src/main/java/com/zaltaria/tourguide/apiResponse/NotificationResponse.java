/*
 * Gson reads the notifications reply into the status text and a list of Datum entries, each with a
 * title, a message, an optional image and separate date and time strings. The list keeps the order
 * of the JSON array, and nothing here parses the date or the time.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of my/notifications: {"status":"true","message","data":[{"title","message","image",
 * "date","time"}]}. status is the text "true", not a JSON boolean; image is "" when there is none.
 */
public class NotificationResponse {

    /**
     * Held as a String, so any check against it is a text comparison; a JSON boolean in this slot
     * would also arrive as the String "true".
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("time")
        @Expose
        private String time;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getImage() {
            return image;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }
    }
}
