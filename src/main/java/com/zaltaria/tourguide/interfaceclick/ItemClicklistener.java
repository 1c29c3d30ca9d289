package com.zaltaria.tourguide.interfaceclick;

/**
 * Selection callback carrying a package id, a variant id and a variant type id.
 */
public interface ItemClicklistener {
    void onItemSelected(int packageId, int variantId , int variantTypeId);
}
