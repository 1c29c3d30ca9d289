package com.zaltaria.tourguide.model;

/**
 * One entry of the sort spinner, shown by its name.
 */
public class SortResultSpinnerData {
    String name;

    public SortResultSpinnerData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
