/*
 * Shows a list of blog entries in a RecyclerView, one row per BlogData item, each with a title, a
 * picture and the full details text. onCreateViewHolder inflates the row layout, and the holder
 * looks up its three views once. onBindViewHolder then fills those views for a position, and
 * Picasso fetches the image from the item's image value into the ImageView. The row count equals
 * the size of itemList.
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
import com.zaltaria.tourguide.model.BlogData;

import java.util.List;

public class BlogDetailsAdapter extends RecyclerView.Adapter<BlogDetailsAdapter.ModelViewHolder> {

    Context context;
    /**
     * Both getItemCount and onBindViewHolder read this list, so it must hold a non-null list
     * before the RecyclerView first asks the adapter for items.
     */
    List<BlogData> itemList;

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_blog_details, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int position) {

        holder.txtTitle.setText(itemList.get(position).getBlogtitle());
        Picasso.get().load(itemList.get(position).getBlogimg()).into(holder.imgBlog);
        holder.txtDetails.setText(itemList.get(position).getBlogdetails());

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class ModelViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        TextView txtDetails;
        ImageView imgBlog;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtBlogDetailsTitle);
            txtDetails = itemView.findViewById(R.id.txtBlogDetailsAll);
            // The lookups happen once per holder, so each later bind only sets values on views
            // that are already found.
            imgBlog = itemView.findViewById(R.id.imgBlogDetails);
        }
    }
}
