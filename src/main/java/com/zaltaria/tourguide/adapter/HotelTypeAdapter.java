/*
 * Lets the user pick one hotel type (package variant) from a list of check boxes, and drives the
 * screen's shared widgets from the checked variant. When a checked row binds, it replaces the
 * adapter of the external services list with that variant's facilities and fills the external date
 * spinner with its price entries. Choosing a spinner entry writes the discounted price, price and
 * discount text, then reports package, variant and price ids to the listener. Tapping a check box
 * moves the checked flag from the entry at oldPosition to the tapped entry and rebinds every row.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.SinglePackage;
import com.zaltaria.tourguide.interfaceclick.ItemClicklistener;

import java.util.List;

public class HotelTypeAdapter extends RecyclerView.Adapter<HotelTypeAdapter.ViewHolder> {
    Context context;
    List<SinglePackage.Variant> itemList;
    /**
     * Replaced with a new instance every time a checked row binds.
     */
    private PackageService packageService;
    /**
     * The services list, date spinner and price texts belong to the enclosing screen; this adapter
     * only writes into them.
     */
    private RecyclerView rvService;
    private Spinner txtDate;
    private AppCompatTextView txtDiscount, txtDiscountPrice, txtPrice;
    private AdapterdateSelect adapterdateSelect;

    private ItemClicklistener mItemClickListener;


    public HotelTypeAdapter(Context context,
                            RecyclerView rvService,
                            Spinner txtDate,
                            AppCompatTextView txtDiscountPrice,
                            AppCompatTextView txtPrice,
                            AppCompatTextView txtDiscount,
                            List<SinglePackage.Variant> itemList,
                            ItemClicklistener mItemClickListener) {
        this.context = context;
        this.itemList = itemList;
        this.rvService = rvService;
        this.txtDate = txtDate;
        this.txtDiscount = txtDiscount;
        this.txtPrice = txtPrice;
        this.txtDiscountPrice = txtDiscountPrice;
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_hoteltype, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Index of the entry last checked by a tap. It is 0 until the first tap, so the first tap
     * clears entry 0's flag.
     */
    int oldPosition;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The check box state is taken only from the model flag, so recycled holders show the
        // right state.
        if (!itemList.get(position).isChecked()) {
            holder.checkHoteltype.setChecked(false);
        } else {

            holder.checkHoteltype.setChecked(true);

            // Every bind of a checked row rebuilds the services adapter and the spinner contents.
            // Because each tap rebinds all rows, the checked row's bind is what keeps these shared
            // widgets matching the selection.
            packageService = new PackageService(context, itemList.get(position).getFacilities());
            rvService.setAdapter(packageService);
            packageService.notifyDataSetChanged();

            adapterdateSelect = new AdapterdateSelect(context, itemList.get(position).getVariantPrices());
            txtDate.setAdapter(adapterdateSelect);

            // position is the bind position captured by the anonymous class, and i indexes that
            // variant's price list; for example, picking the second spinner entry reads
            // getVariantPrices().get(1).
            txtDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    txtDiscountPrice.setText(itemList.get(position).getVariantPrices().get(i).getDiscountedPrice());
                    txtPrice.setText(itemList.get(position).getVariantPrices().get(i).getPrice());


                    // A null discount shows "0 %Off"; otherwise the value is followed by " %Off",
                    // e.g. 15 gives "15 %Off".
                    if (itemList.get(position).getVariantPrices().get(i).getDiscount() != null) {
                        txtDiscount.setText(itemList.get(position).getVariantPrices().get(i).getDiscount() + " %Off");
                    } else {
                        txtDiscount.setText("0 %Off");
                    }

                    Log.d("Packege_id________", String.valueOf(itemList.get(position).getPackageId()));
                    Log.d("variant_id________", String.valueOf(itemList.get(position).getId()));
                    Log.d("variant_type_id________", String.valueOf(itemList.get(position).getVariantPrices().get(i).getId()));

                    // Reports package id, variant id and the chosen price entry id, in that order.
                    mItemClickListener.onItemSelected(itemList.get(position).getPackageId(),
                            itemList.get(position).getId(),
                            itemList.get(position).getVariantPrices().get(i).getId());


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }

        Log.e("data", itemList.get(position).getType());

        holder.txtHotelType.setText(itemList.get(position).getType());


        // Reattached on every bind so the listener captures that bind's position.
        holder.checkHoteltype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the old entry before setting the new one means that tapping the row
                // that is already checked leaves it checked, since the same entry is cleared and
                // then set again.
                itemList.get(oldPosition).setChecked(false);
                itemList.get(position).setChecked(true);

                oldPosition = position;


                // A full rebind overwrites the CheckBox's own toggle from the tap with the model
                // flags, and it lets the newly checked row swap the services list and spinner
                // contents.
                notifyDataSetChanged();

            }
        });


    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Caches the type label and the check box once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtHotelType;
        CheckBox checkHoteltype;

        public ViewHolder(View itemView) {
            super(itemView);
            checkHoteltype = itemView.findViewById(R.id.checkHoteltype);
            txtHotelType = itemView.findViewById(R.id.txtHotelType);
        }
    }
}
