// Stand-in for thoughtbot's expandablerecyclerview ExpandableGroup, written from the app's calls
// (SubCategory, RecyclerAdapter).
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/**
 * A titled group and the child items shown under it when it is expanded.
 */
public class ExpandableGroup<T> {

    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
