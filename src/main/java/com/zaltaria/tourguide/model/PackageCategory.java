package com.zaltaria.tourguide.model;

import java.util.List;

/**
 * A named category with its list of sub-categories.
 */
public class PackageCategory {

    public String getCategory_name() {
        return Category_name;
    }

    public void setCategory_name(String category_name) {
        Category_name = category_name;
    }

    /**
     * This field is public, so it can also be written directly without the setter.
     */
    public String Category_name;
    List<SubCategoryData> mstring;

    public List<SubCategoryData> getMstring() {
        return mstring;
    }

    public void setMstring(List<SubCategoryData> mstring) {
        this.mstring = mstring;
    }


}
