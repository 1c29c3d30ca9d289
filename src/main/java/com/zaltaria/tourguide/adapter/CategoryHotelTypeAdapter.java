/*
 * Shows packages from an applied filter as cards with a title, an optional starting price, a
 * subcategory name and a photo. Each card opens PackageDetailActivity when tapped.
 * onCreateViewHolder inflates the package card layout, and the holder finds its four views once.
 * onBindViewHolder fills those views, has Glide load the photo, and attaches a click listener for
 * that position. The price view is shown only when the item has a starting price. The row count
 * equals the size of itemList.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltaria.tourguide.PackageDetailActivity;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.ApplyFilter;

import java.util.List;

public class CategoryHotelTypeAdapter extends RecyclerView.Adapter<CategoryHotelTypeAdapter.ViewHolder> {

    Context context;
    List<ApplyFilter.Package> itemList;
    int oldPosition = 0;

    private RecyclerView rvService;
    private CategoryService packageService;

    private dateSelectAdapter adapterdateSelect;
    private Spinner txtDate;

    private AppCompatTextView txtPrice, txtDiscount, txtDiscountPrice;

    public CategoryHotelTypeAdapter(Context context, List<ApplyFilter.Package> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_package, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.txtPkgName.setText(itemList.get(position).getTitle());
        // Both branches set visibility because rows are recycled. A holder whose price was hidden
        // for an earlier item must be made visible again, and one that showed a price must be
        // hidden when the new item has none. For example, an item with a null starting price
        // leaves the view GONE. An item whose starting price prints as "1500" shows that text and
        // is VISIBLE.
        if (itemList.get(position).getPriceStart() != null) {
            holder.txtPkgRupes.setText(itemList.get(position).getPriceStart().toString());
            holder.txtPkgRupes.setVisibility(View.VISIBLE);
        } else  {
            holder.txtPkgRupes.setVisibility(View.GONE);
        }

        holder.txtPkgCountry.setText(itemList.get(position).getSubcategoryName());


        // Glide uses the constructor's context and loads the photo into this holder's image view,
        // replacing whatever a recycled card displayed.
        Glide.with(context)
                .load(itemList.get(position).getPhoto())
                .into(holder.imgPackage);

        // The extras match those of CategoryDetailsAdapter: the sender tag "PackageAdapter", the
        // title, the subcategory name and the id under "pid". The position captured at bind time
        // selects the item that is read when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PackageDetailActivity.class);
                intent.putExtra("SENDER_KEY", "PackageAdapter");
                intent.putExtra("title", itemList.get(position).getTitle());
                intent.putExtra("subcategory_name", itemList.get(position).getSubcategoryName());
                intent.putExtra("pid", itemList.get(position).getId());
                v.getContext().startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView txtPkgName, txtPkgCountry, txtPkgRupes;
        private AppCompatImageView imgPackage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtPkgName = itemView.findViewById(R.id.txtPkgName);
            imgPackage = itemView.findViewById(R.id.imgPackage);
            txtPkgCountry = itemView.findViewById(R.id.txtCountry);
            // The price label is the txtRupes view, the same id that DestinationDetailsAdapter
            // binds on this card layout.
            txtPkgRupes = itemView.findViewById(R.id.txtRupes);
        }
    }
}
