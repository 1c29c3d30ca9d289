/*
 * Shows a package's facilities as rows of an icon and a name. onCreateViewHolder inflates the
 * service row layout, and the holder looks up the image and label once. onBindViewHolder has
 * Picasso load the facility's icon value into the image view and sets the name text. The row count
 * equals the size of itemList.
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
import com.zaltaria.tourguide.apiResponse.PackageList;

import java.util.List;

public class CategoryService extends RecyclerView.Adapter<CategoryService.ViewHolder> {

    List<PackageList.Facility> itemList;
    private Context context;

    public CategoryService(Context context, List<PackageList.Facility> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_package_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Marks the holder as not recyclable, so the RecyclerView keeps it out of the reuse pool
        // while the flag stays false. Each facility row then keeps its own views along with the
        // image Picasso loads into them.
        holder.setIsRecyclable(false);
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.imgService);
            txtService = itemView.findViewById(R.id.txtService);
        }
    }
}
