/*
 * Gson model of the filter-package reply: a boolean status, a message and a flat list of packages.
 * Each package carries its id, title, photo, category and subcategory ids and names, and a
 * starting price.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of filter-package: {"status":true,"message","packages":[{"id","title","photo",
 * "category_id","category_name","subcategory_id","subcategory_name","price_start"}]}. status is
 * a JSON boolean. ApplyFilter, SeachPackage and SearchListDataResponse read the same reply.
 */
public class GetFilterPackageResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("packages")
    @Expose
    private List<Package> packages;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public static class Package {
        /**
         * A primitive int, so an absent id reads as 0.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("photo")
        @Expose
        private String photo;
        @SerializedName("category_id")
        @Expose
        private int categoryId;
        @SerializedName("category_name")
        @Expose
        private String categoryName;
        @SerializedName("subcategory_id")
        @Expose
        private int subcategoryId;
        @SerializedName("subcategory_name")
        @Expose
        private String subcategoryName;
        /**
         * Text, so comparing or sorting by price needs parsing first; text that is not a number
         * would make that parsing fail.
         */
        @SerializedName("price_start")
        @Expose
        private String priceStart;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPhoto() {
            return photo;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getSubcategoryId() {
            return subcategoryId;
        }

        public String getSubcategoryName() {
            return subcategoryName;
        }

        public String getPriceStart() {
            return priceStart;
        }
    }
}
