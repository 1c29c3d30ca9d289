/*
 * Shows a package's hotels, each row with a title, details text, a Picasso-loaded photo and a
 * horizontal strip of that hotel's facilities. onBindViewHolder fills the row from the entry at
 * the bound position. It then attaches a newly built AdapterFacility, with its own horizontal
 * LinearLayoutManager, to the row's nested list. The adapterFacility field only holds the nested
 * adapter from the most recent bind, while each row's nested list keeps its own instance.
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
import com.zaltaria.tourguide.apiResponse.SinglePackage;

import java.util.List;

public class HotelsAdapter extends RecyclerView.Adapter<HotelsAdapter.ViewHolder> {
    Context context;
    List<SinglePackage.Hotel> itemList;
    private AdapterFacility adapterFacility;

    public HotelsAdapter(Context context, List<SinglePackage.Hotel> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hotels, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Title, details and photo are set on every bind because holders are recycled between
        // hotels.
        holder.txthotelname.setText(itemList.get(position).getTitle());
        holder.txtdetails.setText(itemList.get(position).getDetails());

        Picasso.get().load(itemList.get(position).getPhoto()).into(holder.imghotel);

        // Built per bind so a reused row never shows another hotel's facilities. The layout
        // manager is replaced each time as well, because one LayoutManager cannot serve two
        // RecyclerViews.
        adapterFacility = new AdapterFacility(context, itemList.get(position).getFacilities());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(adapterFacility);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txthotelname, txtdetails;
        ImageView imghotel;
        TextView txtreadmore;
        RecyclerView recyclerView;

        /**
         * Looks up the photo, title, details and nested facility list views once per inflated row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            imghotel = itemView.findViewById(R.id.imgHotel);
            txthotelname = itemView.findViewById(R.id.txtHotelTitle);
            txtdetails = itemView.findViewById(R.id.txtHotelDetails);
            recyclerView = itemView.findViewById(R.id.recycler_view_hotel_facility_pass);
        }
    }
}
