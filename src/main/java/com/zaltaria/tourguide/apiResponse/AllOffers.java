/*
 * Gson model of the offers reply, nested as status, then a data object, then a list of offers,
 * each with an id, a title, details and a photo.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of offers: {"status":"success","message":"All offers","data":{"offers":[{"id","title",
 * "details","photo"}]}}.
 */
public class AllOffers {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the reply has no data object, so callers need a check before reading the offer
     * list.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Null when the key is absent; empty when the server sends an empty array.
         */
        @SerializedName("offers")
        @Expose
        private List<Offer> offers;

        public List<Offer> getOffers() {
            return offers;
        }
    }

    public static class Offer {
        /**
         * Integer rather than int, so an absent id stays null instead of becoming 0.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("details")
        @Expose
        private String details;
        @SerializedName("photo")
        @Expose
        private String photo;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDetails() {
            return details;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
