/*
 * Shows notifications as cards with title, message, time, date and an optional picture. Text is
 * copied from each NotificationResponse.Datum, and the picture view is shown and filled by Glide
 * only when the item carries a non-empty image string. The context and list come from the
 * constructor and are used for every bind.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.NotificationResponse;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {

        holder.txt_title.setText(itemList.get(position).getTitle());
        holder.txt_body.setText(itemList.get(position).getMessage());
        holder.txt_time.setText(itemList.get(position).getTime());
        holder.txt_date.setText(itemList.get(position).getDate());

        // With an image string the view is made visible and Glide loads it; an empty string hides
        // the view with GONE so the card closes up and a recycled row does not show the previous
        // item's picture.
        if (!itemList.get(position).getImage().equals("")){
            holder.img_image.setVisibility(View.VISIBLE);
            Glide.with(context).load(itemList.get(position).getImage()).into(holder.img_image);
        } else {
            holder.img_image.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {

        AppCompatImageView img_image;
        AppCompatTextView txt_title, txt_body,txt_date,txt_time ;

        public NotificationHolder(View itemView) {
            super(itemView);

            img_image = itemView.findViewById(R.id.img_image);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_body = itemView.findViewById(R.id.txt_body);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_time = itemView.findViewById(R.id.txt_time);

        }
    }

    /**
     * Context handed to Glide for image loading, and the list backing every bind and the item
     * count.
     */
    Context context;
    List<NotificationResponse.Datum> itemList;

    public NotificationAdapter(Context context, List<NotificationResponse.Datum> itemList) {
        this.context = context;
        this.itemList = itemList;
    }
}
