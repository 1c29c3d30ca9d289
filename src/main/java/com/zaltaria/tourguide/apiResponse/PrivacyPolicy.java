/*
 * Gson maps every static page reply into Data, which holds the page title and two HTML bodies; the
 * outer status and message are skipped because no field matches them.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of every page/... endpoint: {"status","message","data":{"title","detail","detail_text"}};
 * detail and detail_text are HTML.
 */
public class PrivacyPolicy {

    /**
     * Null when the reply has no "data", in which case getData().getTitle() throws.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("detail")
        @Expose
        private String detail;
        @SerializedName("detail_text")
        @Expose
        private String detailText;

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getDetailText() {
            return detailText;
        }
    }
}
