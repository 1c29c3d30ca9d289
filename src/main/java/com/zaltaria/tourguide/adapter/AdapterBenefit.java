/*
 * Fills a RecyclerView with a package's benefits, one layout_package_service row per
 * SinglePackage.Benefit, showing its image through Picasso and its name as the label.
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

public class AdapterBenefit extends RecyclerView.Adapter<AdapterBenefit.ViewHolder> {
    private Context ctx;
    /**
     * Only a reference to the caller's list is stored, so after changing that list the caller must
     * notify the adapter; getItemCount reads its current size.
     */
    private List<SinglePackage.Benefit> itemList;

    public AdapterBenefit(Context ctx, List<SinglePackage.Benefit> itemList){
        this.ctx = ctx;
        this.itemList = itemList;
    }
    @NonNull
    @Override
    public AdapterBenefit.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_package_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterBenefit.ViewHolder holder, int position) {
        // Picasso ties each request to its target view, so when a row is recycled the new item's
        // image replaces the earlier request.
        Picasso.get().load(itemList.get(position).getImage()).into(holder.img);
        holder.txtService.setText(itemList.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img;
        AppCompatTextView txtService;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in layout_package_service; otherwise findViewById returns null
            // and binding fails.
            img = itemView.findViewById(R.id.imgService);
            txtService = itemView.findViewById(R.id.txtService);
        }
    }
}
