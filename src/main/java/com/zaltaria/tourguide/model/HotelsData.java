package com.zaltaria.tourguide.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Holds a hotel's name, image, details text, id, day, one facility title and icon, and a list of
 * HotelFacilityData facilities, each with a plain getter and setter. It implements Parcelable
 * through describeContents and writeToParcel.
 */
public class HotelsData implements Parcelable {
    String hotelname;
    String hotelimg;
    String hotelsdetails;
    int hotelid;
    String day;
    /**
     * This single title, together with hotelfacicon, is separate from the facilities list, which
     * can hold several title and icon pairs.
     */
    String hotelfactitle;

    public List<HotelFacilityData> getFacilities() {
        return facilities;
    }

    public void setFacilities(List<HotelFacilityData> facilities) {
        this.facilities = facilities;
    }

    /**
     * Null until setFacilities is called.
     */
    List<HotelFacilityData> facilities;
    String hotelfacicon;

    public String getHotelfactitle() {
        return hotelfactitle;
    }

    public void setHotelfactitle(String hotelfactitle) {
        this.hotelfactitle = hotelfactitle;
    }

    public String getHotelfacicon() {
        return hotelfacicon;
    }

    public void setHotelfacicon(String hotelfacicon) {
        this.hotelfacicon = hotelfacicon;
    }

    public int getHotelid() {
        return hotelid;
    }

    public void setHotelid(int hotelid) {
        this.hotelid = hotelid;
    }
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHotelname() {
        return hotelname;
    }

    public void setHotelname(String hotelname) {
        this.hotelname = hotelname;
    }

    public String getHotelsdetails() {
        return hotelsdetails;
    }

    public void setHotelsdetails(String hotelsdetails) {
        this.hotelsdetails = hotelsdetails;
    }

    public String getHotelimg() {
        return hotelimg;
    }

    public void setHotelimg(String hotelimg) {
        this.hotelimg = hotelimg;
    }



    @Override
    public int describeContents() {
        // Returns 0, meaning the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
