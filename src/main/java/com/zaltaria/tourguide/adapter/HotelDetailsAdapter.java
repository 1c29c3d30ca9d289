/*
 * Lists hotels, each row showing name, description, a Picasso-loaded image and a horizontal strip
 * of that hotel's facilities. onBindViewHolder fills the texts and image, then gives the row's
 * nested RecyclerView a new HotelFacilityAdapter over the entry's facility list, with a new
 * horizontal LinearLayoutManager. The outer list is shared by reference and indexed by bind
 * position, and each nested adapter receives the context given to this constructor rather than the
 * row's own.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.model.HotelDetailsData;

import java.util.List;

public class HotelDetailsAdapter extends RecyclerView.Adapter<HotelDetailsAdapter.ModelViewHolder> {

    Context context;
    List<HotelDetailsData> itemList;

     /**
      * Stores references only; no copy of the list is made.
      */
     public HotelDetailsAdapter(Context context, List<HotelDetailsData> itemList){

        this.context = context;
        this.itemList = itemList;
    }


    @NonNull
    @Override
    public HotelDetailsAdapter.ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = R.layout.adapter_hotel_details;

        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new HotelDetailsAdapter.ModelViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull HotelDetailsAdapter.ModelViewHolder holder, int position) {

        // Texts and image are reset on every bind because holders are recycled across hotels.
        holder.txthotelname.setText(itemList.get(position).getHoteldetailsname());
        holder.txthoteldetails.setText(itemList.get(position).getHoteldetailssdetails());
        Picasso.get().load(itemList.get(position).getHoteldetailimg()).into(holder.imghotel);


        // A new facility adapter is made per bind so a recycled row shows only the current hotel's
        // facilities. The layout manager is replaced too, because a LayoutManager can be attached
        // to only one RecyclerView; with reverseLayout false, the strip starts at the left.
        HotelFacilityAdapter facilityAdapter = new HotelFacilityAdapter(context, itemList.get(position).getFacilities());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(facilityAdapter);



    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Looks up the name, details, image and nested facility list views once per inflated row.
     */
    class ModelViewHolder extends RecyclerView.ViewHolder{

        TextView txthotelname;
        TextView txthoteldetails;
        ImageView imghotel;
        RecyclerView recyclerView;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);

            txthotelname = itemView.findViewById(R.id.txtHotelName);
            txthoteldetails = itemView.findViewById(R.id.txtHotelDetails);
            imghotel = itemView.findViewById(R.id.imgHotelDetails);
            recyclerView = itemView.findViewById(R.id.recycler_view_hotel_details_facility);

        }
    }

}
