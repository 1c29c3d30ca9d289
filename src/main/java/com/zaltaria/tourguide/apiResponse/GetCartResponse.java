/*
 * Gson model of the my-cart reply: a data object holding one cart item with its name, photo and
 * price, plus an attributes object. Status and message are not mapped. Every price-like and
 * attribute value is kept as text.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of my-cart: {"status","message","data":{"cart_item":{"id","name","photo","price",
 * "attributes":{"original_price","variant_id","discount","date"}}}}. id is the package id and
 * price a plain number in text, e.g. "1500".
 */
public class GetCartResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * A single object rather than a list, so the reply describes exactly one cart item; it is
         * null when the key is absent.
         */
        @SerializedName("cart_item")
        @Expose
        private CartItem cartItem;

        public CartItem getCartItem() {
            return cartItem;
        }
    }

    public static class CartItem {
        /**
         * A primitive int, so an absent id reads as 0.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("photo")
        @Expose
        private String photo;
        /**
         * Text, so any arithmetic needs parsing first, e.g. "1500" to 1500; text that is not a
         * number would make such parsing fail.
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("attributes")
        @Expose
        private Attributes attributes;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPrice() {
            return price;
        }

        public Attributes getAttributes() {
            return attributes;
        }
    }

    public static class Attributes {
        /**
         * Text like price; no numeric conversion happens in this model.
         */
        @SerializedName("original_price")
        @Expose
        private String originalPrice;
        /**
         * Kept as a String even though it names a variant id, so it is compared as text unless a
         * caller parses it.
         */
        @SerializedName("variant_id")
        @Expose
        private String variantId;
        @SerializedName("discount")
        @Expose
        private String discount;
        /**
         * Kept as the server's text; no date parsing happens here.
         */
        @SerializedName("date")
        @Expose
        private String date;

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getVariantId() {
            return variantId;
        }

        public String getDiscount() {
            return discount;
        }

        public String getDate() {
            return date;
        }
    }
}
