/*
 * Groups CategoryData items under a title for the expandable RecyclerView library, passing both
 * straight to ExpandableGroup.
 */
package com.zaltaria.tourguide.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class SubCategory extends ExpandableGroup<CategoryData> {

    public SubCategory(String title, List<CategoryData> items) {
        super(title, items);
    }
}
