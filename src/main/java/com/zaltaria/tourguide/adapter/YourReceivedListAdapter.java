/*
 * Shows received quotes in a RecyclerView, one row per YourReceivedListData, with the company
 * name, review text, quoted amount and logo. ModelViewHolder looks the row views up once, and
 * onBindViewHolder copies the item's fields into them each time a row is bound.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.model.YourReceivedListData;

import java.util.List;

public class YourReceivedListAdapter extends RecyclerView.Adapter<YourReceivedListAdapter.ModelViewHolder> {

    List<YourReceivedListData> itemList;
    Context context;

    public YourReceivedListAdapter(Context context, List<YourReceivedListData> itemList) {
        this.context = context;
        this.itemList = itemList;
    }


    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_youreceivedquotes, parent, false));
    }


    @Override
    public void onBindViewHolder(ModelViewHolder holder, int position) {


        holder.txtTourCompanyName.setText(itemList.get(position).getTourcompanyname());
        holder.txtReview.setText(itemList.get(position).getCompanyreview());
        holder.txtQuotedAmountValue.setText(itemList.get(position).getQuotedamount());

        // The logo is a drawable resource id taken from the data item, so it is set synchronously
        // with no image loading.
        holder.circleImageView.setImageResource(itemList.get(position).getImgtourlogo());


    }

    @Override
    public int getItemCount() {
        // The adapter does not watch the list, so later changes show only after a notify call on
        // the adapter.
        return itemList.size();
    }


    class ModelViewHolder extends RecyclerView.ViewHolder {

        TextView txtTourCompanyName, txtReview, txtQuotedAmountValue;
        ShapeableImageView circleImageView;


        public ModelViewHolder(View itemView) {
            super(itemView);

            circleImageView = itemView.findViewById(R.id.imgTourHuntLogo);
            txtTourCompanyName = itemView.findViewById(R.id.txtTourHunt);
            txtReview = itemView.findViewById(R.id.txtTripReview);
            txtQuotedAmountValue = itemView.findViewById(R.id.txtQuotedAmountValue);


        }
    }
}
