// Stand-in for thoughtbot's expandablerecyclerview GroupViewHolder, written from the app's calls.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a group row; ExpandableRecyclerViewAdapter toggles the group when the row is clicked.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {

    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
