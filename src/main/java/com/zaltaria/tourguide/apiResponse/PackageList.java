/*
 * Gson reads the package-list reply, which the packages and wishlist calls share, into the status
 * text and a Data node whose list holds one Package card per entry. All the types are static
 * nested holders with getters only, so their values come from deserialization alone.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of packages and my-wishlist: {"status","message","data":{"packages":[{"package_id",
 * "category_id","subcategory_id","title","subcategory_name","photo","price_start"}]}}.
 */
public class PackageList {

    @SerializedName("status")
    @Expose
    private String status;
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
        @SerializedName("packages")
        @Expose
        private List<Package> packages;

        /**
         * Null when "packages" is absent; an empty JSON array gives an empty list.
         */
        public List<Package> getPackages() {
            return packages;
        }
    }

    /**
     * Inside PackageList this nested Package hides java.lang.Package, so code elsewhere refers to
     * it as PackageList.Package.
     */
    public static class Package {
        /**
         * Primitive int: an absent id leaves 0 and a quoted number such as "12" is still parsed,
         * but non-numeric text makes Gson throw for the whole reply.
         */
        @SerializedName("package_id")
        @Expose
        private int packageId;
        @SerializedName("category_id")
        @Expose
        private int categoryId;
        @SerializedName("subcategory_id")
        @Expose
        private int subcategoryId;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("subcategory_name")
        @Expose
        private String subcategoryName;
        @SerializedName("photo")
        @Expose
        private String photo;
        /**
         * The starting price stays as the server's text, so ordering cards by price needs parsing.
         */
        @SerializedName("price_start")
        @Expose
        private String priceStart;

        public int getPackageId() {
            return packageId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public int getSubcategoryId() {
            return subcategoryId;
        }

        public String getTitle() {
            return title;
        }

        public String getSubcategoryName() {
            return subcategoryName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPriceStart() {
            return priceStart;
        }
    }

    /** A package facility: {"icon","name"}. */
    public static class Facility {
        @SerializedName("icon")
        @Expose
        private String icon;
        @SerializedName("name")
        @Expose
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }

    /** A travel month of a package: {"month"}. */
    public static class VariantPrice {
        @SerializedName("month")
        @Expose
        private String month;

        public String getMonth() {
            return month;
        }
    }
}
