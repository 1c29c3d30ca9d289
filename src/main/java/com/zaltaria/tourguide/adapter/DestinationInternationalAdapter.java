/*
 * Shows a list of destination countries, each row with a title and a remotely loaded image, and
 * opens the destination details screen when a row is tapped. RecyclerView calls onCreateViewHolder
 * to inflate a row, whose holder looks up its views and attaches the tap listener once. It then
 * calls onBindViewHolder to fill that row from the entry at the bound position. The tap handler
 * reads the entry at the holder's current position back out of itemList, so the constructor's list
 * is shared state that both binding and tapping index into.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.DestinationDetailsActivity;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.model.DestinationCountryData;

import java.util.List;

public class DestinationInternationalAdapter extends RecyclerView.Adapter<DestinationInternationalAdapter.ModelViewHolder> {

    Context context;
    /**
     * Held by reference, not copied; its size is the row count, and its indices are the positions
     * used by both binding and tapping.
     */
    List<DestinationCountryData> itemList;

    public DestinationInternationalAdapter(Context context, List<DestinationCountryData> itemList){

        this.context = context;
        this.itemList = itemList;

    }


    @NonNull
    @Override
    public DestinationInternationalAdapter.ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = R.layout.custom_destinations_country;

        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new DestinationInternationalAdapter.ModelViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull DestinationInternationalAdapter.ModelViewHolder holder, int position) {

        // Text and image are set on every bind because holders are recycled and would otherwise
        // keep the previous destination's content.
        holder.txtdestinationname.setText(itemList.get(position).getDestinationtitle());
        // Picasso loads asynchronously into the reused image view and replaces any earlier pending
        // load on that same view.
        Picasso.get().load(itemList.get(position).getDestinationimg()).into(holder.imgdestination);

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }



    public class ModelViewHolder extends RecyclerView.ViewHolder  {


        AppCompatImageView imgdestination;
        AppCompatTextView txtdestinationname;
        AppCompatTextView txtdestinationrupess;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);

            imgdestination = itemView.findViewById(R.id.imgIndiaDestinationPackageCat);
            txtdestinationname = itemView.findViewById(R.id.txtIndiaDestinationName);

            // The listener is attached once per holder, not per bind, so it must resolve the entry
            // at tap time through getAdapterPosition instead of capturing a bind position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), DestinationDetailsActivity.class);
                    // SENDER_KEY marks the caller as "PackageAdapter". The name extra is whatever
                    // text the last bind put in the title view.
                    intent.putExtra("SENDER_KEY", "PackageAdapter");
                    intent.putExtra("name", txtdestinationname.getText().toString());
                    // Looks up the entry at the position the holder occupies at the moment of the
                    // tap and passes its destination id as subcategory_id.
                    intent.putExtra("subcategory_id", itemList.get(getAdapterPosition()).getDestinationid());
                    view.getContext().startActivity(intent);
                }
            });

        }
    }

}
