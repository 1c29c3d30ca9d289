/*
 * Gson reads the my-inquiries reply into Data, which holds the list of Inquiry records and two
 * HTML blocks; each Inquiry nests the Package it was made for. Only "data" is mapped, and Gson
 * skips the status and message members because no field matches them. Values are set only by
 * deserialization and read through the getters.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of my-inquiries: {"status":"success","message":"User's inquiries","data":{"inquiries":
 * [{"from","to","date","phone","email","no_of_days","travellers","package":{"name","days",
 * "nights","rating"}}],"why_book_with_us","not_satisfied_content"}}; the last two are HTML.
 */
public class MyInquiries {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * getInquiries is null when "inquiries" is absent and an empty list when the server sends [],
     * so code that loops over it must handle both.
     */
    public static class Data {
        @SerializedName("inquiries")
        @Expose
        private List<Inquiry> inquiries;
        @SerializedName("why_book_with_us")
        @Expose
        private String whyBookWithUs;
        @SerializedName("not_satisfied_content")
        @Expose
        private String notSatisfiedContent;

        public List<Inquiry> getInquiries() {
            return inquiries;
        }

        public String getWhyBookWithUs() {
            return whyBookWithUs;
        }

        public String getNotSatisfiedContent() {
            return notSatisfiedContent;
        }
    }

    public static class Inquiry {
        @SerializedName("from")
        @Expose
        private String from;
        @SerializedName("to")
        @Expose
        private String to;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("email")
        @Expose
        private String email;
        /**
         * Kept as text: a JSON number here still arrives as its literal String, such as "5", so it
         * must be parsed before any arithmetic.
         */
        @SerializedName("no_of_days")
        @Expose
        private String noOfDays;
        @SerializedName("travellers")
        @Expose
        private String travellers;
        /**
         * The underscore is needed because package is a Java keyword; the SerializedName still
         * binds this field to the JSON "package" member.
         */
        @SerializedName("package")
        @Expose
        private Package _package;

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getDate() {
            return date;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getNoOfDays() {
            return noOfDays;
        }

        public String getTravellers() {
            return travellers;
        }

        public Package getPackage() {
            return _package;
        }
    }

    /**
     * Inside MyInquiries this nested Package hides java.lang.Package, so code elsewhere has to
     * name it MyInquiries.Package.
     */
    public static class Package {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("days")
        @Expose
        private String days;
        @SerializedName("nights")
        @Expose
        private String nights;
        /**
         * Primitive float, so an absent "rating" leaves 0.0f, which cannot be told apart from a
         * real zero; a quoted number such as "4.5" is still parsed.
         */
        @SerializedName("rating")
        @Expose
        private float rating;

        public String getName() {
            return name;
        }

        public String getDays() {
            return days;
        }

        public String getNights() {
            return nights;
        }

        public float getRating() {
            return rating;
        }
    }
}
