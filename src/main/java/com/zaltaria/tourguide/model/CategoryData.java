package com.zaltaria.tourguide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One child row of a SubCategory group, shown by its name. Parcelable, as expandable groups
 * require of their items.
 */
public class CategoryData implements Parcelable {
    String name;

    public CategoryData(String name) {
        this.name = name;
    }

    protected CategoryData(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<CategoryData> CREATOR = new Creator<CategoryData>() {
        @Override
        public CategoryData createFromParcel(Parcel in) {
            return new CategoryData(in);
        }

        @Override
        public CategoryData[] newArray(int size) {
            return new CategoryData[size];
        }
    };
}
