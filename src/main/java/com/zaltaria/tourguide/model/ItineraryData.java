package com.zaltaria.tourguide.model;

/**
 * Holds an itinerary entry: two tag names, a title and a details text, all strings with getters
 * and setters.
 */
public class ItineraryData {

    String tagnameone;
    String tagnametwo;
    String itinerarytitle;

    public String getTagnameone() {
        return tagnameone;
    }

    public void setTagnameone(String tagnameone) {
        this.tagnameone = tagnameone;
    }

    public String getTagnametwo() {
        return tagnametwo;
    }

    public void setTagnametwo(String tagnametwo) {
        this.tagnametwo = tagnametwo;
    }

    public String getItinerarytitle() {
        return itinerarytitle;
    }

    public void setItinerarytitle(String itinerarytitle) {
        this.itinerarytitle = itinerarytitle;
    }

    public String getItinerarydetails() {
        return itinerarydetails;
    }

    public void setItinerarydetails(String itinerarydetails) {
        this.itinerarydetails = itinerarydetails;
    }

    /**
     * Backs getItinerarydetails and setItinerarydetails, even though it is declared after them.
     */
    String itinerarydetails;


}
