/*
 * Gson reads the callback-request reply into the status and message texts plus a Data node whose
 * list holds one Callback, a phone and date pair, per request.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of my-request-callbacks: {"status","message","data":{"callback":[{"phone","date"}]}}.
 */
public class RequestCallListResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Bound to the singular "callback" member; it is null when that member is absent and empty
         * for [].
         */
        @SerializedName("callback")
        @Expose
        private List<Callback> callback;

        public List<Callback> getCallback() {
            return callback;
        }
    }

    public static class Callback {
        @SerializedName("phone")
        @Expose
        private String phone;
        /**
         * The date stays as the server's text; nothing here parses or reformats it.
         */
        @SerializedName("date")
        @Expose
        private String date;

        public String getPhone() {
            return phone;
        }

        public String getDate() {
            return date;
        }
    }
}
