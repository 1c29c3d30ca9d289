/*
 * Shows packages returned by a filter request as tappable cards with a title, a subcategory name
 * and a photo. onBindViewHolder logs the title and fills the two text views. Glide loads the photo
 * into the image view using the adapter's context. A click listener opens PackageDetailActivity
 * with a sender tag plus the package's title, subcategory name and id as extras. The row count
 * equals the size of itemList.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltaria.tourguide.PackageDetailActivity;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.GetFilterPackageResponse;

import java.util.List;

public class CategoryDetailsAdapter extends RecyclerView.Adapter<CategoryDetailsAdapter.ViewHolder> {

    Context context;
    List<GetFilterPackageResponse.Package> itemList;

    public CategoryDetailsAdapter(Context context, List<GetFilterPackageResponse.Package> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_category, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Log.d("title=====", itemList.get(position).getTitle());
        holder.txtPkgName.setText(itemList.get(position).getTitle());
        holder.txtCountry.setText(itemList.get(position).getSubcategoryName());


        // Glide ties the request to the context given to the constructor. The target is this
        // holder's image view, so a recycled card gets its picture replaced on every bind.
        Glide.with(context)
                .load(itemList.get(position).getPhoto())
                .into(holder.imgPackage);

        // The listener is replaced on every bind and captures the bind-time position. The extras
        // come from whatever item sits at that index in itemList when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PackageDetailActivity.class);
                // "SENDER_KEY" tells the detail screen which list launched it. This adapter sends
                // the same "PackageAdapter" value as CategoryHotelTypeAdapter and
                // DestinationDetailsAdapter.
                intent.putExtra("SENDER_KEY", "PackageAdapter");
                intent.putExtra("title", itemList.get(position).getTitle());
                intent.putExtra("subcategory_name", itemList.get(position).getSubcategoryName());
                // The package id goes under the "pid" key, the same key CategoryHotelTypeAdapter
                // uses.
                intent.putExtra("pid", itemList.get(position).getId());
                v.getContext().startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView txtPkgName,txtCountry;
        AppCompatImageView imgPackage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The ids come from the adapter_category layout inflated in onCreateViewHolder, so
            // that layout must define all three.
            imgPackage = itemView.findViewById(R.id.imgPackage);
            txtCountry = itemView.findViewById(R.id.txtCountry);
            txtPkgName = itemView.findViewById(R.id.txtPkgName);

        }
    }

    public void onBindHolder(ViewHolder holder, int i) {

    }


}
