/*
 * Holds the header row of a collapsible sub-category group. The title view is found once in the
 * constructor, and setGroupName writes the group's title into it on each bind.
 */
package com.zaltaria.tourguide.viewholder;

import android.view.View;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import com.zaltaria.tourguide.R;

/**
 * Group row of RecyclerAdapter: shows the sub-category group's title.
 */
public class SubCategoryViewHolder extends GroupViewHolder {

    private final TextView txtSubCatName;

    public SubCategoryViewHolder(View itemView) {
        super(itemView);
        txtSubCatName = itemView.findViewById(R.id.txtSubCatName);
    }

    public void setGroupName(ExpandableGroup group) {
        txtSubCatName.setText(group.getTitle());
    }
}
