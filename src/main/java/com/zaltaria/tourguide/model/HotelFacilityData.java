/*
 * Stores a facility's title and icon as strings and moves them through a Parcel. writeToParcel
 * writes the title and then the icon, the Parcel constructor reads them back in that order, and
 * CREATOR builds instances and arrays from a Parcel for the Android framework.
 */
package com.zaltaria.tourguide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one facility's title and icon reference, and can be written to and read back from a Parcel.
 */
public class HotelFacilityData implements Parcelable {
    String hotelfactitle;
    String hotelfacicon;

    public HotelFacilityData() {
    }

    /**
     * Reads must follow writeToParcel's order: title first, then icon. Swapping either side would
     * swap the two values on the way back.
     */
    protected HotelFacilityData(Parcel in) {
        hotelfactitle = in.readString();
        hotelfacicon = in.readString();
    }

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


    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(hotelfactitle);
        parcel.writeString(hotelfacicon);

    }

    /**
     * Parcelable requires this public static CREATOR field in order to rebuild HotelFacilityData
     * objects from a Parcel.
     */
    public static final Creator<HotelFacilityData> CREATOR = new Creator<HotelFacilityData>() {
        @Override
        public HotelFacilityData createFromParcel(Parcel in) {
            return new HotelFacilityData(in);
        }

        @Override
        public HotelFacilityData[] newArray(int size) {
            return new HotelFacilityData[size];
        }
    };

}
