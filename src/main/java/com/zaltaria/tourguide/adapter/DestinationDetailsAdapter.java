/*
 * Shows destination entries on the package card layout with a name, price text, country and image.
 * Each entry opens PackageDetailActivity when tapped. onBindViewHolder only fills the views, with
 * Picasso loading the image. The click listener is attached once in the holder's constructor
 * rather than on every bind. The row count equals the size of itemList.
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
import com.zaltaria.tourguide.PackageDetailActivity;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.model.DestinationDetailsData;

import java.util.List;

public class DestinationDetailsAdapter extends RecyclerView.Adapter<DestinationDetailsAdapter.ModelViewHolder> {

    Context context;
    List<DestinationDetailsData> itemList;

    public DestinationDetailsAdapter(Context context, List<DestinationDetailsData> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_package, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int position) {

        holder.txtPkgName.setText(itemList.get(position).getDestinationName());
        // The price text is set directly from getDestinationRupes. This adapter never changes the
        // price view's visibility.
        holder.txtPkgRupes.setText(itemList.get(position).getDestinationRupes());
        holder.txtPkgCountry.setText(itemList.get(position).getDestinationCountry());

        // Picasso loads the destination image into this holder's image view, replacing what a
        // recycled row displayed.
        Picasso.get().load(itemList.get(position).getDestinationimg()).into(holder.imgPackage);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class ModelViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView txtPkgName,txtPkgCountry,txtPkgRupes;
        private AppCompatImageView imgPackage;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);

            txtPkgName = itemView.findViewById(R.id.txtPkgName);
            imgPackage = itemView.findViewById(R.id.imgPackage);
            txtPkgCountry = itemView.findViewById(R.id.txtCountry);
            txtPkgRupes = itemView.findViewById(R.id.txtRupes);

            // The listener is set once per holder, so it must work out the item at tap time.
            // getAdapterPosition gives the holder's current position, which stays correct after
            // the holder is rebound to another row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PackageDetailActivity.class);
                    intent.putExtra("SENDER_KEY", "PackageAdapter");
                    // The title and subcategory extras come from the text the row currently
                    // displays, which onBindViewHolder set from the destination name and country.
                    // They therefore match the item at getAdapterPosition.
                    intent.putExtra("title",txtPkgName.getText().toString());
                    intent.putExtra("subcategory_name",txtPkgCountry.getText().toString());
                    // The destination id goes under the "id" key, whereas the category adapters
                    // send "pid".
                    intent.putExtra("id",itemList.get(getAdapterPosition()).getDestinationid());
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
