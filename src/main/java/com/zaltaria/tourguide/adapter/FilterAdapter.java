/*
 * Builds a filter panel in which each row shows a filter group's name above a nested grid of that
 * group's options. onBindViewHolder creates a new ListViewFilterAdapter per row and hands it the
 * row position and the shared forwarding listener. As a result, an option toggle in any group
 * reaches the constructor's listener as (group, option, checked). A boolean array with one flag
 * per group at construction time is cleared by unselectAll, which then rebinds every row.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.interfaceclick.listItemClick;
import com.zaltaria.tourguide.model.AllFilter;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ModelViewHolder> {

    Context context;
    List<AllFilter.Filter> itemList;
    /**
     * Supplied by the caller and receives every forwarded option click.
     */
    listItemClick mainItemClickListener;

    public FilterAdapter(Context context, List<AllFilter.Filter> itemList, listItemClick itemClickListener) {

        this.context = context;
        this.itemList = itemList;

        mainItemClickListener = itemClickListener;
        // Sized once from the group count at construction, giving one flag per group present at
        // that moment.
        checkBoxState = new boolean[itemList.size()];

    }

    /**
     * Forwards option clicks from every nested adapter to the constructor's listener. groupPosition is
     * the group's row position, as passed in at bind time.
     */
    listItemClick mItemClickListener = new listItemClick() {
        @Override
        public void listItemClick(int groupPosition, int optionPosition, boolean isChecked) {
            mainItemClickListener.listItemClick(groupPosition, optionPosition, isChecked);
        }
    };

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = R.layout.adapter_filter;

        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new ModelViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int position) {

        holder.txtTilteFilter.setText(itemList.get(position).getName());

        // Two option columns by default. Only a group named exactly "Budget Per Person" gets one
        // column; because equals is case sensitive, a group named "Budget per person" still gets
        // two.
        int span = 2;

        if (itemList.get(position).getName().equals("Budget Per Person")) {
            span = 1;
        }

        // A new nested adapter and layout manager are built on every bind, so a recycled row never
        // shows the previous group's options, and any state held only by the previous nested
        // adapter instance is dropped.
        ListViewFilterAdapter listViewFilterAdapter = new ListViewFilterAdapter(context, position, itemList.get(position).getOptions(), mItemClickListener);
        GridLayoutManager layoutManager = new GridLayoutManager(context, span);
        holder.listView.setLayoutManager(layoutManager);
        holder.listView.setAdapter(listViewFilterAdapter);

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    boolean[] checkBoxState;

    public void unselectAll() {
        // Clears every flag, then notifyDataSetChanged rebinds all rows, which rebuilds each
        // nested option grid.
        for (int i = 0; i < checkBoxState.length; i++) {
            checkBoxState[i] = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the group title view and the nested options list, looked up once per inflated row.
     */
    class ModelViewHolder extends RecyclerView.ViewHolder {
        TextView txtTilteFilter;
        RecyclerView listView;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTilteFilter = itemView.findViewById(R.id.txtFilterTitle);
            listView = itemView.findViewById(R.id.list_view_data_filter);

        }
    }

}
