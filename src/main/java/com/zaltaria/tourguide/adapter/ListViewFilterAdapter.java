/*
 * Shows one filter group's options as check boxes and reports each tick back to the caller. The
 * option list is shared with the caller, so each toggle both stores the new state on its
 * AllFilter.Option and calls listItemClick with the group index (mainPosition), the option index
 * and the new state. Rebinding a recycled row reads the stored state back into the box, which is
 * how ticks survive scrolling.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.interfaceclick.listItemClick;
import com.zaltaria.tourguide.model.AllFilter;

import java.util.List;

public class ListViewFilterAdapter extends RecyclerView.Adapter<ListViewFilterAdapter.ModelViewHolder> {
    LayoutInflater inflater;
    Context context;
    private final listItemClick mItemClickListener;

    List<AllFilter.Option> itemList;
    /**
     * Index of the filter group this list belongs to; it is passed back unchanged in every click
     * callback so one listener can serve several groups.
     */
    int mainPosition;

    public ListViewFilterAdapter(Context context, int mainPosition, List<AllFilter.Option> itemList, listItemClick mItemClickListener) {
        this.context = context;
        this.itemList = itemList;
        this.mainPosition = mainPosition;
        this.mItemClickListener = mItemClickListener;
        inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new ModelViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_filter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder viewHolder, final int position) {
        viewHolder.chkDestinationIndiaFilter.setText(itemList.get(position).getName());
        // The recycled box shows this option's stored state; the old listener is removed first so
        // that it does not write that state into the previous option.
        viewHolder.chkDestinationIndiaFilter.setOnCheckedChangeListener(null);
        viewHolder.chkDestinationIndiaFilter.setChecked(itemList.get(position).isChecked());
        viewHolder.chkDestinationIndiaFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the state into the shared option before notifying, so the listener sees
                // the list already updated.
                itemList.get(position).setChecked(isChecked);
                mItemClickListener.listItemClick(mainPosition, position, isChecked);

            }
        });

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * The item id is just the row index, so ids change whenever options are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class ModelViewHolder extends RecyclerView.ViewHolder {

        CheckBox chkDestinationIndiaFilter;

        public ModelViewHolder(@NonNull View v) {
            super(v);
            chkDestinationIndiaFilter = v.findViewById(R.id.chkDestinationIndiaFilter);
        }
    }
}
