package com.zaltaria.tourguide.interfaceclick;

/**
 * Selection callback carrying a view value, a package id and an apiCall value.
 */
public interface ItemClicklistener {
    void onItemSelected(int view, int packageId , int apiCall);
}
