package com.zaltaria.tourguide.model;

import java.util.List;

/**
 * Pairs a category name with its list of SubCategoryData entries.
 */
public class PackageCategory {

    public String getCategory_name() {
        return Category_name;
    }

    public void setCategory_name(String category_name) {
        Category_name = category_name;
    }

    /**
     * Public as well as exposed through the getter and setter, so code can also read or write it
     * directly.
     */
    public String Category_name;
    List<SubCategoryData> subCategories;

    public List<SubCategoryData> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<SubCategoryData> subCategories) {
        this.subCategories = subCategories;
    }


}
