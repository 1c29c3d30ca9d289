package com.zaltaria.tourguide.model;

/**
 * Holds a destination's title, image reference and integer id through getters and setters.
 */
public class DestinationCountryData {
    String destinationtitle;
    String  destinationimg;
    /**
     * Reads as 0 until setDestinationid is called.
     */
    int destinationid;

    public String getDestinationtitle() {
        return destinationtitle;
    }

    public void setDestinationtitle(String destinationtitle) {
        this.destinationtitle = destinationtitle;
    }

    public String getDestinationimg() {
        return destinationimg;
    }

    public void setDestinationimg(String destinationimg) {
        this.destinationimg = destinationimg;
    }

    public int getDestinationid() {
        return destinationid;
    }

    public void setDestinationid(int destinationid) {
        this.destinationid = destinationid;
    }
}
