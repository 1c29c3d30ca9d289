package com.zaltaria.tourguide.model;

import java.util.List;

/**
 * Describes one filter group: an integer id, a title and the list of CheckBoxFilterListData
 * options shown under it.
 */
public class FilterData {

    int filterid;

    String filtertitle;

    public List<CheckBoxFilterListData> getOptions() {
        return options;
    }

    public void setOptions(List<CheckBoxFilterListData> options) {
        this.options = options;
    }

    /**
     * Null until setOptions is called, so callers of getOptions must be ready for null.
     */
    List<CheckBoxFilterListData> options;

    public int getFilterid() {
        return filterid;
    }

    public void setFilterid(int filterid) {
        this.filterid = filterid;
    }

    public String getFiltertitle() {
        return filtertitle;
    }

    public void setFiltertitle(String filtertitle) {
        this.filtertitle = filtertitle;
    }



}
