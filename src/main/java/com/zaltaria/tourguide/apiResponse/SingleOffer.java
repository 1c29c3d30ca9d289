package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of offer/{id}: {"status":"success","message":"All offers","data":{"offer":{...}}}, the
 * offer as in AllOffers (the screen expects that same message).
 */
public class SingleOffer {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("offer")
        @Expose
        private AllOffers.Offer offer;

        public AllOffers.Offer getOffer() {
            return offer;
        }
    }
}
