package com.zaltaria.tourguide.model;

import java.util.List;

/**
 * Holds one hotel detail entry: an id, image, details text, facility icon and title, hotel name,
 * day, and a list of HotelFacilityData facilities. Each field has a plain getter and setter.
 */
public class HotelDetailsData {

    int hoteldetailid;
    String hoteldetailimg;
    /**
     * The single icon and title fields sit beside the facilities list, which can carry many title
     * and icon pairs.
     */
    String hoteldetailssdetails;
    String hoteldetailsfacicon;
    String hoteldetailsfactitle;
    String hoteldetailsname;
    /**
     * day is a String, so any day label or number is kept as text.
     */
    String day;

    public List<HotelFacilityData> getFacilities() {
        return facilities;
    }

    public void setFacilities(List<HotelFacilityData> facilities) {
        this.facilities = facilities;
    }

    /**
     * Null until setFacilities is called, so getFacilities can return null.
     */
    List<HotelFacilityData> facilities;
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHoteldetailsname() {
        return hoteldetailsname;
    }

    public void setHoteldetailsname(String hoteldetailsname) {
        this.hoteldetailsname = hoteldetailsname;
    }


    public String getHoteldetailsfactitle() {
        return hoteldetailsfactitle;
    }

    public void setHoteldetailsfactitle(String hoteldetailsfactitle) {
        this.hoteldetailsfactitle = hoteldetailsfactitle;
    }

    public String getHoteldetailsfacicon() {
        return hoteldetailsfacicon;
    }

    public void setHoteldetailsfacicon(String hoteldetailsfacicon) {
        this.hoteldetailsfacicon = hoteldetailsfacicon;
    }

    public String getHoteldetailssdetails() {
        return hoteldetailssdetails;
    }

    public void setHoteldetailssdetails(String hoteldetailssdetails) {
        this.hoteldetailssdetails = hoteldetailssdetails;
    }

    public String getHoteldetailimg() {
        return hoteldetailimg;
    }

    public void setHoteldetailimg(String hoteldetailimg) {
        this.hoteldetailimg = hoteldetailimg;
    }

    public int getHoteldetailid() {
        return hoteldetailid;
    }

    public void setHoteldetailid(int hoteldetailid) {
        this.hoteldetailid = hoteldetailid;
    }
}
