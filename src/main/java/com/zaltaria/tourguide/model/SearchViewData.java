/*
 * Mutable holder for a search entry: an int search id, an int parent id and a display name, each
 * read and written through plain getters and setters.
 */
package com.zaltaria.tourguide.model;

public class SearchViewData {

    /**
     * Both ids default to 0 until set, and the name stays null until setSearchName is called.
     */
    int searchid,parentid;
    String SearchName;

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public int getSearchid() {
        return searchid;
    }

    public void setSearchid(int searchid) {
        this.searchid = searchid;
    }

    public String getSearchName() {
        return SearchName;
    }

    public void setSearchName(String searchName) {
        SearchName = searchName;
    }
}
