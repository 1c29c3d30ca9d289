package com.zaltaria.tourguide.model;

import java.util.List;

/**
 * A filter group with an id, a title and its checkbox options.
 */
public class FilterData {

    int filterid;

    String filtertitle;

    public List<CheckBoxFilterListData> getmList() {
        return mList;
    }

    public void setmList(List<CheckBoxFilterListData> mList) {
        this.mList = mList;
    }

    /**
     * The list is stored by reference and is null until set.
     */
    List<CheckBoxFilterListData> mList;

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
