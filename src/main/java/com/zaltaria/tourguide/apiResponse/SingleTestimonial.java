/*
 * Gson model for the reply to a single-testimonial request. The testimonial sits two levels down,
 * under data and then testimonial, and is read through getData().getTestimonial().
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of testimonial/{id}: {"status":"success","message":"Testimonial Data","data":
 * {"testimonial":{...}}}, the testimonial as in AllTestimonial.
 */
public class SingleTestimonial {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("testimonial")
        @Expose
        private AllTestimonial.Testimonial testimonial;

        /**
         * Null when the reply carries no testimonial key.
         */
        public AllTestimonial.Testimonial getTestimonial() {
            return testimonial;
        }
    }
}
