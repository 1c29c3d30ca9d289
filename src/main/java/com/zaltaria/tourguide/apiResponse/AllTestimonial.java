/*
 * Gson model of the testimonials reply: status, then a data object holding a list of testimonials.
 * Each testimonial has its text fields, a creation time, a rating, a main photo and a list of
 * extra photo urls.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of testimonials: {"status":"success","message":"All Testimonials","data":{"testimonials":
 * [{"id","title","description","user_name","created_at","rating","photo","extra_photo":[url]}]}}.
 * rating is text such as "4.5".
 */
public class AllTestimonial {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the reply has no data object, so callers need a check before reading the list.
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
        @SerializedName("testimonials")
        @Expose
        private List<Testimonial> testimonials;

        public List<Testimonial> getTestimonials() {
            return testimonials;
        }
    }

    public static class Testimonial {
        /**
         * Integer rather than int, so an absent id stays null instead of becoming 0.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * The annotation, not the Java field name, fixes the JSON key, so renaming the field does
         * not change what Gson reads.
         */
        @SerializedName("user_name")
        @Expose
        private String userName;
        /**
         * Kept as the server's text; no date parsing happens here.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        /**
         * Kept as text, so a caller needing a number must parse it, e.g. "4.5" to 4.5f, and cope
         * with a value that is not numeric.
         */
        @SerializedName("rating")
        @Expose
        private String rating;
        @SerializedName("photo")
        @Expose
        private String photo;
        /**
         * Null when the key is absent; empty when the server sends an empty array.
         */
        @SerializedName("extra_photo")
        @Expose
        private List<String> extraPhoto;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getRating() {
            return rating;
        }

        public String getPhoto() {
            return photo;
        }

        public List<String> getExtraPhoto() {
            return extraPhoto;
        }
    }
}
