package com.zaltaria.tourguide.model;

/**
 * One text entry of a sample list.
 */
public class ItemObject {
    String name;

    public ItemObject(String name) {
        this.name = name;
    }
}
