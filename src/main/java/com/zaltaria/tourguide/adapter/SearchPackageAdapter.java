/*
 * Shows package search results, each row with the category name as its title, the subcategory
 * name, a starting price and a photo loaded by Picasso. The click listener is attached once per
 * view holder and looks up its row with getAdapterPosition() at tap time, so it follows whichever
 * item is bound to that holder. A tap opens PackageDetailActivity with the displayed texts and the
 * package, category and subcategory ids as extras.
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
import com.zaltaria.tourguide.apiResponse.SeachPackage;

import java.util.List;

public class SearchPackageAdapter extends RecyclerView.Adapter<SearchPackageAdapter.ViewHolder> {

    Context context;
    List<SeachPackage.Package> itemList;

    public SearchPackageAdapter(Context context, List<SeachPackage.Package> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_package,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.txtPkgName.setText(itemList.get(position).getCategoryName());
        // The price text is empty when getPriceStart() is null.
        if(itemList.get(position).getPriceStart() != null){
            // String.valueOf gives the price in its plain string form, with no currency sign or
            // number formatting added.
            holder.txtPkgRupes.setText(String.valueOf(itemList.get(position).getPriceStart()));
        } else {
            holder.txtPkgRupes.setText("");
        }
        holder.txtPkgCountry.setText(itemList.get(position).getSubcategoryName());
        // The photo is loaded again on every bind, so a recycled row shows this package's image
        // once the load finishes.
        Picasso.get().load(itemList.get(position).getPhoto()).into(holder.imgPackage);

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private AppCompatTextView txtPkgName, txtPkgCountry, txtPkgRupes;
        private AppCompatImageView imgPackage;

        ViewHolder(View view){
            super(view);

            //binding view
            txtPkgName = view.findViewById(R.id.txtPkgName);
            imgPackage = view.findViewById(R.id.imgPackage);
            txtPkgCountry = view.findViewById(R.id.txtCountry);
            txtPkgRupes = view.findViewById(R.id.txtRupes);

            // The listener is registered in the constructor rather than in onBindViewHolder, so it
            // is not recreated on each bind. The current row is resolved when the tap happens.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), PackageDetailActivity.class);
                    intent.putExtra("SENDER_KEY", "PackageAdapter");
                    // title and subcategory_name are read from the text views, so they match what
                    // the row shows.
                    intent.putExtra("title", txtPkgName.getText().toString());
                    intent.putExtra("subcategory_name", txtPkgCountry.getText().toString());
                    // Both id and catid carry the category id; pid carries the package's own id.
                    intent.putExtra("id", itemList.get(getAdapterPosition()).getCategoryId());
                    intent.putExtra("pid", itemList.get(getAdapterPosition()).getId());
                    intent.putExtra("subcatid", itemList.get(getAdapterPosition()).getSubcategoryId());
                    intent.putExtra("catid", itemList.get(getAdapterPosition()).getCategoryId());
                    view.getContext().startActivity(intent);
                }
            });

        }
    }
}
