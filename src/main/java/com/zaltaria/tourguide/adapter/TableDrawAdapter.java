/*
 * Draws a table of transactions in a RecyclerView, with position 0 as a header row and every other
 * position as a data row. getItemViewType picks the type from the position, and onCreateViewHolder
 * inflates header_layout or item_layout to match. onBindViewHolder fills the header from string
 * resources and fills data rows from the TableDrawData at that index. The element at index 0 is
 * counted in getItemCount, but its values are not displayed, because that position is bound as the
 * header.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.model.TableDrawData;

import java.util.List;

public class TableDrawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type values that getItemViewType returns and onCreateViewHolder checks;
     * any other value makes onCreateViewHolder throw RuntimeException.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    Context context;
    List<TableDrawData> itemList;

    public TableDrawAdapter(Context context, List<TableDrawData> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_layout, parent, false);
            //inflate your layout and pass it to view holder
            viewHolder = new HeaderViewHolder(v);
        }
        else if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
            //inflate your layout and pass it to view holder
            viewHolder = new ItemViewHolder(v);
        }
        else {
            // Only reachable if getItemViewType returns a value other than the two constants, and
            // the shown getItemViewType returns only those two.
            throw new RuntimeException("No match for " + viewType + ".");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read for every position, including 0, although the header branch does not
        // use it.
        TableDrawData item = getItem(position);

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            // Header cells take fixed labels from string resources, so they follow the app's
            // resources rather than any list data.
            headerHolder.headerdate.setText(context.getString(R.string.label_Date));
            headerHolder.headerstatus.setText(context.getString(R.string.label_status));
            headerHolder.headerrefnumber.setText(context.getString(R.string.label_ref_no));
            headerHolder.headercredit.setText(context.getString(R.string.label_credit));
            headerHolder.headerdebit.setText(context.getString(R.string.label_debit));

        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;


            itemHolder.txtdate.setText(item.getTbldate());
            itemHolder.txtstatus.setText(item.getTblstatus());
            itemHolder.txtrefnumber.setText(item.getTblrefno());
            itemHolder.txtcredit.setText(item.getTblcredit());
            itemHolder.txtdebit.setText(item.getTbldebit());

        }
    }

    private TableDrawData getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    /**
     * Example: with five list elements, position 0 shows the header and positions 1 to 4 show
     * elements 1 to 4.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }
}
