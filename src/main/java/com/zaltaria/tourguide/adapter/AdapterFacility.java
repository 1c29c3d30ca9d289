/*
 * Lists hotel facilities for a package, one layout_facility row per SinglePackage.HotelFacility,
 * with an icon loaded by Picasso and a title. Binding shows an empty icon or title as blank rather
 * than skipping the row.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.SinglePackage;

import java.util.List;

public class AdapterFacility extends RecyclerView.Adapter<AdapterFacility.ViewHolder> {
    private Context ctx;
    /**
     * Only a reference to the list is held, and getItemCount reads its size on each call.
     */
    private List<SinglePackage.HotelFacility> itemList;

    public AdapterFacility(Context ctx, List<SinglePackage.HotelFacility> itemList){
        this.ctx = ctx;
        this.itemList = itemList;
    }
    @NonNull
    @Override
    public AdapterFacility.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_facility, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterFacility.ViewHolder holder, int position) {
        // An empty icon or title clears that view, so a recycled row keeps nothing of the previous
        // item. The empty check matters because Picasso rejects an empty path.
        if (!itemList.get(position).getIcon().equals("")) {
            // The emptiness checks call equals on the value itself, so getIcon and getTitle must
            // not return null.
            Picasso.get().load(itemList.get(position).getIcon()).into(holder.imgIcon);
        } else {
            // Cancelling first stops an older load started for this recycled row from finishing
            // later and overwriting the blank image.
            Picasso.get().cancelRequest(holder.imgIcon);
            holder.imgIcon.setImageDrawable(null);
        }
        // Either branch leaves the title set; for example, "Pool" shows Pool and "" clears any
        // previous text.
        if (! itemList.get(position).getTitle().equals("")) {
            holder.txtTitle.setText(itemList.get(position).getTitle());
        } else {
            holder.txtTitle.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imgIcon;
        AppCompatTextView txtTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once per holder and reused on every bind.
            imgIcon = itemView.findViewById(R.id.imgIcon);
            txtTitle = itemView.findViewById(R.id.txtTitle);
        }
    }
}
