/*
 * Shows a list of trips, each with a date block, trip name, flight text, trip id, booking number
 * and a status button whose label decides the row's styling. A Done label gets the primary-colour
 * button background and Upcoming gets the yellow one. Cancelled turns the date texts white, the
 * other texts light grey, and the button and date blocks grey. The Done and Upcoming branches set
 * only the button background, so the grey text colours depend on Cancelled rows using a separate
 * view type.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.model.SortResultData;

import java.util.List;

public class SortResultDataAdapter extends RecyclerView.Adapter<SortResultDataAdapter.ModelViewHolder> {

    Context context;
    List<SortResultData> itemList;

    public SortResultDataAdapter(Context context, List<SortResultData> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sort_result_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int position) {

    holder.txtmonth.setText(itemList.get(position).getStrmonth());
    holder.txtdate.setText(itemList.get(position).getStrdate());
    holder.txtday.setText(itemList.get(position).getStrday());

    holder.txtTripName.setText(itemList.get(position).getStrtripname());
    holder.txtTripAreFlying.setText(itemList.get(position).getStrtripareflying());
    holder.txttripidno.setText(itemList.get(position).getStrtripidno());
    holder.txtbookedonno.setText(itemList.get(position).getStrbookedonno());

       // The label is compared ignoring case, so "done", "DONE" and "Done" all take the first
       // branch. Any other label changes no styling. A null label throws on equalsIgnoreCase.
       String strbtntitle = itemList.get(position).getStrbtntitle();
      holder.btndone.setText(strbtntitle);

      if (strbtntitle.equalsIgnoreCase("Done")){
          holder.btndone.setBackgroundResource(R.drawable.corner_primary_color);
      }else if (strbtntitle.equalsIgnoreCase("Upcoming")){
          holder.btndone.setBackgroundResource(R.drawable.corner_yellow_color);
      }else if (strbtntitle.equalsIgnoreCase("Cancelled")){

          // Date texts go white, and the remaining texts go light grey. The light grey also covers
          // the static trip-id and booked-on labels, which are styled only in this branch.
          holder.txtmonth.setTextColor(Color.WHITE);
          holder.txtdate.setTextColor(Color.WHITE);
          holder.txtday.setTextColor(Color.WHITE);
          holder.txtTripName.setTextColor(Color.parseColor("#E4E1E1"));
          holder.txtTripAreFlying.setTextColor(Color.parseColor("#E4E1E1"));
          holder.txttripidno.setTextColor(Color.parseColor("#E4E1E1"));
          holder.txtbookedonno.setTextColor(Color.parseColor("#E4E1E1"));
          holder.txttripid.setTextColor(Color.parseColor("#E4E1E1"));
          holder.txtbookon.setTextColor(Color.parseColor("#E4E1E1"));


          // The button, the date block and the month block all switch to grey resources here to
          // complete the greyed-out row.
          holder.btndone.setBackgroundResource(R.drawable.corner_gray_color);
          holder.linearLayoutsetDate.setBackgroundResource(R.color.lightgray);
          holder.relLayoutsetMonth.setBackgroundResource(R.color.divider);

      }


    }

    /**
     * Cancelled rows have their own view type, so their grey holders are never reused for other
     * trips.
     */
    @Override
    public int getItemViewType(int position) {
        // Type 1 means Cancelled and type 0 means any other label. onCreateViewHolder ignores the
        // type and inflates the same layout for both.
        return itemList.get(position).getStrbtntitle().equalsIgnoreCase("Cancelled") ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ModelViewHolder extends RecyclerView.ViewHolder {
        TextView txtmonth, txtdate, txtday, txtTripName, txtTripAreFlying, txttripidno, txtbookedonno;
        ShapeableImageView circleImageView;
        Button btndone;
        LinearLayout linearLayoutsetDate;
        RelativeLayout relLayoutsetMonth;
        TextView txttripid, txtbookon;
        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);

            txtmonth = itemView.findViewById(R.id.txtDateMonth);
            txtdate = itemView.findViewById(R.id.txtDate);
            txtday = itemView.findViewById(R.id.txtDay);

            txtTripName = itemView.findViewById(R.id.txtTripName);
            txtTripAreFlying = itemView.findViewById(R.id.txtTripAREFlying);
            txttripidno = itemView.findViewById(R.id.txtTripIdNo);
            txtbookedonno = itemView.findViewById(R.id.txtBookOnNo);

            circleImageView = itemView.findViewById(R.id.circle_image_Trips);
            btndone = itemView.findViewById(R.id.btntripdone);
            linearLayoutsetDate = itemView.findViewById(R.id.linerdateset);
            relLayoutsetMonth = itemView.findViewById(R.id.relative_layout_date_month);

            // txttripid and txtbookon are the fixed label views, and they are looked up so that
            // the Cancelled branch can recolour them.
            txttripid = itemView.findViewById(R.id.txtTripId);
            txtbookon = itemView.findViewById(R.id.txtBookOn);

        }
    }
}
