/*
 * Lists the facilities of a single package, each as an icon loaded by Picasso beside its name. The
 * adapter reads each SinglePackage.Facility at bind time from the list given to the constructor
 * and keeps no other state.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.SinglePackage;

import java.util.List;

public class PackageService extends RecyclerView.Adapter<PackageService.ViewHolder> {

    private Context ctx;
    private List<SinglePackage.Facility> itemList;

    public PackageService(Context ctx, List<SinglePackage.Facility> itemList) {
        this.ctx = ctx;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_package_service, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Picasso loads the icon asynchronously, so the name appears before the image.
        Picasso.get().load(itemList.get(position).getIcon()).into(holder.img);
        holder.txtService.setText(itemList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        AppCompatTextView txtService;


        public ViewHolder(View v) {
            super(v);

            img = v.findViewById(R.id.imgService);
            txtService = v.findViewById(R.id.txtService);
        }
    }
}
