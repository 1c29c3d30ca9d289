/*
 * Shows one hotel's facilities as rows of a title and an icon, as the nested list inside each
 * hotel row. RecyclerView inflates a row through onCreateViewHolder, and the holder caches its
 * text and image views. onBindViewHolder then sets the title and starts a Picasso load of the icon
 * for the entry at that position.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.model.HotelFacilityData;

import java.util.List;

public class HotelFacilityAdapter extends RecyclerView.Adapter<HotelFacilityAdapter.ModelViewHolder> {

    Context context;
    /**
     * The facility list handed over by the outer hotel adapter; its size is the row count.
     */
    List<HotelFacilityData> itemlist;

    public HotelFacilityAdapter(Context context, List<HotelFacilityData> itemlist){

        this.context = context;
        this.itemlist = itemlist;

    }

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = R.layout.adapter_hotel_facility;

        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new ModelViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int position) {

        // The title is set on every bind so a recycled row drops the previous facility's name.
        holder.txthotelFacilityname.setText(itemlist.get(position).getHotelfactitle());
        // Picasso cancels any pending load on the same image view, so a late download for an
        // earlier row cannot overwrite this row's icon.
        Picasso.get().load(itemlist.get(position).getHotelfacicon()).into(holder.imgHotelFacilityIcon);

    }

    @Override
    public int getItemCount() {
        return itemlist.size();
    }

    /**
     * Looks up the facility name and icon views once per inflated row.
     */
    class ModelViewHolder extends RecyclerView.ViewHolder {

        TextView txthotelFacilityname;
        ImageView imgHotelFacilityIcon;


        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);

            txthotelFacilityname = itemView.findViewById(R.id.txtfacilityname);
            imgHotelFacilityIcon = itemView.findViewById(R.id.imgfacilityicon);

        }
    }

}
