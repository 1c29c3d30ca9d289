/*
 * Gson model of the get-holiday-preference reply: a data object wrapping one holiday preference
 * record. Status and message are not mapped. Every field, including counts, the date and the
 * yes/no flags, is kept as text.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of get-holiday-preference: {"status":"success","message":"User's holiday preference",
 * "data":{"holiday_preference":{...}}}, keyed as the update request's parameters. The three
 * yes/no fields are "1" for yes and "" for no.
 */
public class GetHolidayPreference {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Null when the reply has no holiday_preference object, so callers need a check before
         * reading any field.
         */
        @SerializedName("holiday_preference")
        @Expose
        private HolidayPreference holidayPreference;

        public HolidayPreference getHolidayPreference() {
            return holidayPreference;
        }
    }

    public static class HolidayPreference {
        @SerializedName("destination")
        @Expose
        private String destination;
        @SerializedName("departure_city")
        @Expose
        private String departureCity;
        /**
         * A count kept as text, so using it as a number needs parsing, e.g. "5" to 5.
         */
        @SerializedName("no_of_days")
        @Expose
        private String noOfDays;
        /**
         * Kept as the server's text; no date parsing happens here.
         */
        @SerializedName("departure_date")
        @Expose
        private String departureDate;
        /**
         * Adult and child counts are both text and need parsing before any arithmetic.
         */
        @SerializedName("no_of_adults")
        @Expose
        private String noOfAdults;
        @SerializedName("no_of_childrens")
        @Expose
        private String noOfChildrens;
        @SerializedName("additional_preferences")
        @Expose
        private String additionalPreferences;
        /**
         * Comparing with "1" tells yes from no, the same as for cab_included and
         * have_local_experience below.
         */
        @SerializedName("flight_included")
        @Expose
        private String flightIncluded;
        @SerializedName("cab_included")
        @Expose
        private String cabIncluded;
        @SerializedName("have_local_experience")
        @Expose
        private String haveLocalExperience;

        public String getDestination() {
            return destination;
        }

        public String getDepartureCity() {
            return departureCity;
        }

        public String getNoOfDays() {
            return noOfDays;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public String getNoOfAdults() {
            return noOfAdults;
        }

        public String getNoOfChildrens() {
            return noOfChildrens;
        }

        public String getAdditionalPreferences() {
            return additionalPreferences;
        }

        public String getFlightIncluded() {
            return flightIncluded;
        }

        public String getCabIncluded() {
            return cabIncluded;
        }

        public String getHaveLocalExperience() {
            return haveLocalExperience;
        }
    }
}
