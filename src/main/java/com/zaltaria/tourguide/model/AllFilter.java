/*
 * Gson model for the filter catalogue: each Filter groups named Options, and the screen marks
 * chosen options with setChecked. Because checked is transient, Gson neither reads nor writes it.
 * Each parse therefore starts every option unchecked, and serialising the model never carries the
 * selection.
 */
package com.zaltaria.tourguide.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of all-filters: {"status","message","data":{"filters":[{"id","name","options":[{"id",
 * "name"}]}]}}. An option's checked state is local and never comes from the server.
 */
public class AllFilter {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("filters")
        @Expose
        private List<Filter> filters;

        /**
         * Null if the reply lacks a filters key.
         */
        public List<Filter> getFilters() {
            return filters;
        }
    }

    public static class Filter {
        /** Text, as it becomes a key of the JSON selection sent to filter-package. */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("options")
        @Expose
        private List<Option> options;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * May be null when a filter has no options key.
         */
        public List<Option> getOptions() {
            return options;
        }
    }

    /**
     * The id is an Integer, so a missing id comes back null rather than 0, and unboxing it to int
     * would throw.
     */
    public static class Option {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;
        private transient boolean checked;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
