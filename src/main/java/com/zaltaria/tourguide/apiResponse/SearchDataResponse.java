/*
 * Gson reads the category-search reply from its top-level "packages" array and skips status and
 * message. Each entry gives an id, its parent's id and a display name.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of category-search: {"status":"success","message":"List of Category","packages":[{"id",
 * "parent_id","name"}]}. Each entry is a category; parent_id 0 marks a main category.
 */
public class SearchDataResponse {

    @SerializedName("packages")
    @Expose
    private List<Package> packages;

    public List<Package> getPackages() {
        return packages;
    }

    public static class Package {
        @SerializedName("id")
        @Expose
        private int id;
        /**
         * Primitive int, so an absent parent_id also reads as 0, and that entry then looks like a
         * main category.
         */
        @SerializedName("parent_id")
        @Expose
        private int parentId;
        @SerializedName("name")
        @Expose
        private String name;

        public int getId() {
            return id;
        }

        public int getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }
    }
}
