/*
 * Gson model of the categories reply: status, then a data object holding categories, each with an
 * id, a name and its own list of subcategories. Each subcategory carries an id, a name and a photo
 * url.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of categories: {"status":"success","message":"All Categories","data":{"categories":
 * [{"id","name","subcategories":[{"id","name","photo"}]}]}}.
 */
public class CategoriesResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the reply has no data object, so callers need a check before reading the
     * categories.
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
        @SerializedName("categories")
        @Expose
        private List<Category> categories;

        public List<Category> getCategories() {
            return categories;
        }
    }

    public static class Category {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Null when the key is absent; empty when the category comes with an empty array.
         */
        @SerializedName("subcategories")
        @Expose
        private List<Subcategory> subcategories;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Subcategory> getSubcategories() {
            return subcategories;
        }
    }

    public static class Subcategory {
        /**
         * Integer, so an absent id stays null rather than 0.
         */
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("photo")
        @Expose
        private String photo;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
