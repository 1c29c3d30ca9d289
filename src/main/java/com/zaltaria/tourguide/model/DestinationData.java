package com.zaltaria.tourguide.model;

/**
 * Plain holder for the destinationinternational name, image reference and integer id, with a
 * getter and setter for each.
 */
public class DestinationData {
    String destinationinternationalname;
    String  destinationinternationalimg;
    /**
     * Stays 0 until setDestinationinternationalid assigns it, so 0 also marks an unset entry.
     */
    int destinationinternationalid;

    public String getDestinationinternationalname() {
        return destinationinternationalname;
    }

    public void setDestinationinternationalname(String destinationinternationalname) {
        this.destinationinternationalname = destinationinternationalname;
    }

    public String getDestinationinternationalimg() {
        return destinationinternationalimg;
    }

    public void setDestinationinternationalimg(String destinationinternationalimg) {
        this.destinationinternationalimg = destinationinternationalimg;
    }

    public int getDestinationinternationalid() {
        return destinationinternationalid;
    }

    public void setDestinationinternationalid(int destinationinternationalid) {
        this.destinationinternationalid = destinationinternationalid;
    }




}
