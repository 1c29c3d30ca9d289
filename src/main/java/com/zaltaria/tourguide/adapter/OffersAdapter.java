/*
 * Shows offers in a paging list built on LoadMoreRecyclerAdapter, each row with a picture and two
 * text lines. Rows are created and filled through the base class's onCreateHolder and onBindHolder
 * hooks, and replaceAll swaps the whole content for a new first page. Tapping a row opens
 * OfferDetailsActivity with the texts shown on that row and the offer's id.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.OfferDetailsActivity;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.AllOffers;
import com.zaltaria.tourguide.base.BaseRecyclerAdapter;
import com.zaltaria.tourguide.base.LoadMoreRecyclerAdapter;

import java.util.List;

public class OffersAdapter extends LoadMoreRecyclerAdapter<OffersAdapter.ModelViewHolder, AllOffers.Offer> {

    Context context;
    List<AllOffers.Offer> itemList;

    /**
     * The same list goes to the base class and to itemList, so both refer to one list.
     */
    public OffersAdapter(Context context, List<AllOffers.Offer> itemList) {
        super(itemList);
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ModelViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ModelViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_offers, parent, false));
    }

    @Override
    public void onBindHolder(ModelViewHolder holder, int position) {
        // The offer's details go into the view named for the package name and its title into the
        // view named for the country; the click handler reads these views back, so the two must
        // stay in step.
        holder.txtPkgName.setText(itemList.get(position).getDetails());
        holder.txtPkgCountry.setText(itemList.get(position).getTitle());
        // Picasso fetches the photo asynchronously into the row's image view.
        Picasso.get().load(itemList.get(position).getPhoto()).into(holder.imgPackage);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Clears and refills the one list in place, so later pages append to what is shown.
     */
    public void replaceAll(List<AllOffers.Offer> offers) {
        getList().clear();
        getList().addAll(offers);
        notifyDataSetChanged();
    }

    public class ModelViewHolder extends BaseRecyclerAdapter<OffersAdapter.ModelViewHolder, AllOffers.Offer>.ViewHolder {

        TextView txtOffersValue;

        private AppCompatImageView imgPackage;
        private AppCompatTextView txtPkgName;
        private AppCompatTextView txtPkgCountry;
        private AppCompatTextView txtPkgRupes;


        public ModelViewHolder(View v) {
            super(v);
            txtPkgName = v.findViewById(R.id.txtPkgName);
            imgPackage = v.findViewById(R.id.imgPackage);
            txtPkgCountry = v.findViewById(R.id.txtCountry);
            txtPkgRupes = v.findViewById(R.id.txtRupes);
            // Looks up the offer value view; binding does not fill it or txtPkgRupes.
            txtOffersValue = v.findViewById(R.id.txtxoffersValue);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras are taken from what the row currently displays plus the id of the
                    // offer at the holder's current adapter position.
                    Intent i = new Intent(v.getContext(), OfferDetailsActivity.class);
                    i.putExtra("SENDER_KEY", "PackageAdapter");
                    i.putExtra("title", txtPkgName.getText().toString());
                    i.putExtra("subcategory_name", txtPkgCountry.getText().toString());
                    i.putExtra("id",itemList.get(getAdapterPosition()).getId());

                    v.getContext().startActivity(i);
                }
            });
        }
    }
}
