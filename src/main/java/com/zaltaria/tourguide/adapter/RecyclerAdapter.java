/*
 * Feeds an expandable two-level list from the thoughtbot library: each group passed to the
 * constructor becomes a header row, and its items become child rows shown under it when it is
 * expanded. Header rows inflate group_category_view_holder into a SubCategoryViewHolder, and child
 * rows inflate child_view_holder into a CategoryViewHolder, both through the activity's layout
 * inflater service. Binding a child requires every group to be a SubCategory, because its items
 * list is indexed by childIndex.
 */
package com.zaltaria.tourguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.model.CategoryData;
import com.zaltaria.tourguide.model.SubCategory;
import com.zaltaria.tourguide.viewholder.CategoryViewHolder;
import com.zaltaria.tourguide.viewholder.SubCategoryViewHolder;

import java.util.List;

public class RecyclerAdapter extends ExpandableRecyclerViewAdapter<SubCategoryViewHolder, CategoryViewHolder>
{

    private Activity activity;

    /**
     * The groups list goes to the library base class, which tracks expansion state and maps flat
     * positions to a group and child. The activity is kept only to reach its inflater.
     */
    public RecyclerAdapter(Activity activity, List<? extends ExpandableGroup> groups) {
        super(groups);
        this.activity = activity;
    }

    @Override
    public SubCategoryViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.group_category_view_holder, parent, false);
        return new SubCategoryViewHolder(v);
    }

    @Override
    public CategoryViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.child_view_holder, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindChildViewHolder(CategoryViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast throws ClassCastException if a group is any other ExpandableGroup type.
        // childIndex is the position inside that group, not the flat list position.
        final CategoryData categoryData = ((SubCategory) group).getItems().get(childIndex);
        holder.onBind(categoryData, group);
    }

    @Override
    public void onBindGroupViewHolder(SubCategoryViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGroupName(group);
    }


}
