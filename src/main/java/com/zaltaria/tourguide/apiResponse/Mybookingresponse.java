/*
 * Gson maps the my-booking reply to a status string plus a flat list of BookingData rows, one per
 * booking, with no wrapping object around the list. Every row value, including the price and both
 * dates, stays as the server's text, so sorting or summing must parse it first.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of my-booking: {"status":"success","message":"My booking","data":[{"package_name",
 * "order_date","price","selected_date","transaction_id","hotel"}]}; hotel is the variant type.
 */
public class Mybookingresponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Binds the JSON array under "data" directly; when "data" is absent this is null, not an empty
     * list.
     */
    @SerializedName("data")
    @Expose
    private List<BookingData> data;

    public String getStatus() {
        return status;
    }

    public List<BookingData> getData() {
        return data;
    }

    public static class BookingData {
        @SerializedName("package_name")
        @Expose
        private String packageName;
        @SerializedName("order_date")
        @Expose
        private String orderDate;
        /**
         * Price is text: a numeric JSON value still arrives as its literal String, such as "1500".
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("selected_date")
        @Expose
        private String selectedDate;
        @SerializedName("transaction_id")
        @Expose
        private String transactionId;
        @SerializedName("hotel")
        @Expose
        private String hotel;

        public String getPackageName() {
            return packageName;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getPrice() {
            return price;
        }

        public String getSelectedDate() {
            return selectedDate;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getHotel() {
            return hotel;
        }
    }
}
