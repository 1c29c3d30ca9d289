/*
 * Shows a list of image URLs in a RecyclerView, one layout_image row per string, each loaded by
 * Glide using the context passed to the constructor.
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

import com.bumptech.glide.Glide;
import com.zaltaria.tourguide.R;

import java.util.List;

public class AdapterImage extends RecyclerView.Adapter<AdapterImage.ViewHolder> {
    private Context ctx;
    /**
     * Each string is passed directly to Glide.load as the image source.
     */
    private List<String> itemList;

    public AdapterImage(Context ctx, List<String> itemList) {

        this.ctx = ctx;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public AdapterImage.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterImage.ViewHolder holder, int position) {
        if (itemList.size()>0) {
            // Glide.with(ctx) ties this request to ctx's lifecycle, so that context decides when
            // the load is stopped.
            Glide.with(ctx)
                    .load(itemList.get(position))
                    .into(holder.img);
        }
        else {
            // The no-data text is a view inside the row itself, not a separate empty-state view
            // for the whole list.
            holder.txtNodataAvailable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        AppCompatTextView txtNodataAvailable;

        public ViewHolder(@NonNull View itemView) {
            // Both ids must exist in layout_image; otherwise the matching field is null when
            // binding uses it.
            super(itemView);
            img = itemView.findViewById(R.id.Image);
            txtNodataAvailable = itemView.findViewById(R.id.txtNodataAvailable);
        }
    }
}
