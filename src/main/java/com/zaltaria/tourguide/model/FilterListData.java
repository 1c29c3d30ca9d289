package com.zaltaria.tourguide.model;

/**
 * Holds a single filter name string.
 */
public class FilterListData {
    String filtername;

    public String getFiltername() {
        return filtername;
    }

    public void setFiltername(String filtername) {
        this.filtername = filtername;
    }
}
