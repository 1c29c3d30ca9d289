/*
 * Binds one child entry of an expanded category group. The text view is looked up once in the
 * constructor, and each onBind only sets its text.
 */
package com.zaltaria.tourguide.viewholder;

import android.view.View;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.model.CategoryData;

/**
 * Child row of RecyclerAdapter: shows one CategoryData of an expanded group.
 */
public class CategoryViewHolder extends ChildViewHolder {

    private final TextView txtCategoryName;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        txtCategoryName = itemView.findViewById(R.id.txtCategoryNameList);
    }

    /**
     * group is not used; only the child's own name is shown.
     */
    public void onBind(CategoryData categoryData, ExpandableGroup group) {
        txtCategoryName.setText(categoryData.getName());
    }
}
