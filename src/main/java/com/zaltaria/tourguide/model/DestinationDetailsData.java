package com.zaltaria.tourguide.model;

/**
 * Holds one destination's name, Rupes text, country, image reference, details text and integer id,
 * with a getter and setter for each.
 */
public class DestinationDetailsData {

    String destinationName;
    /**
     * Stored as a String, so any formatting in the value is kept as given.
     */
    String destinationRupes;
    String destinationCountry;
    String destinationimg;
    String destinationdetails;
    /**
     * Defaults to 0 when the object is built without calling setDestinationid.
     */
    int destinationid;

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getDestinationRupes() {
        return destinationRupes;
    }

    public void setDestinationRupes(String destinationRupes) {
        this.destinationRupes = destinationRupes;
    }

    public String getDestinationCountry() {
        return destinationCountry;
    }

    public void setDestinationCountry(String destinationCountry) {
        this.destinationCountry = destinationCountry;
    }

    public String getDestinationimg() {
        return destinationimg;
    }

    public void setDestinationimg(String destinationimg) {
        this.destinationimg = destinationimg;
    }

    public String getDestinationdetails() {
        return destinationdetails;
    }

    public void setDestinationdetails(String destinationdetails) {
        this.destinationdetails = destinationdetails;
    }

    public int getDestinationid() {
        return destinationid;
    }

    public void setDestinationid(int destinationid) {
        this.destinationid = destinationid;
    }



}
