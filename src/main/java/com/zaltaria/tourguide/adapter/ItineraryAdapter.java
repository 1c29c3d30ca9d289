/*
 * Lays out a package itinerary as a list of days. Each row shows the day number, title, tags and
 * details, plus two horizontal strips for that day's benefits and photos. getItemViewType asks
 * TimelineView for a type derived from the position and the total count, and onCreateViewHolder
 * passes that type on to the holder. onBindViewHolder fills the texts and builds fresh
 * AdapterBenefit and AdapterImage instances, each with its own horizontal layout manager, for
 * every bound row.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.SinglePackage;
import com.zaltaria.tourguide.custom.timelineview.TimelineView;

import java.util.List;

public class ItineraryAdapter extends RecyclerView.Adapter<ItineraryAdapter.ViewHolder> {
    Context context;
    List<SinglePackage.Itinerary> itemList;
    private AdapterBenefit adapterBenefit;
    private AdapterImage adapterImage;

    public ItineraryAdapter(Context context, List<SinglePackage.Itinerary> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_itinerary, parent, false);
        // Forces full width and content height on the inflated row, replacing whatever layout
        // params inflate derived from the parent.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends on both the position and itemList.size(), so the same position may
        // get a different type when the list length changes, e.g. position 2 in a list of 3 versus
        // a list of 5.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The day value is prefixed with "Days ", e.g. day 3 shows "Days 3".
        holder.txtDay.setText("Days " + itemList.get(position).getDay());
        holder.txtTitle.setText(itemList.get(position).getTitle());
        holder.txtTags.setText(itemList.get(position).getTags());
        holder.txtDetails.setText(itemList.get(position).getDetail());

        // Separate layout managers are created for the two strips on every bind, because a
        // LayoutManager can be attached to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.rvService.setLayoutManager(layoutManager);
        // A new benefits adapter per bind keeps a recycled row from showing another day's
        // benefits; the field keeps only the latest one.
        adapterBenefit = new AdapterBenefit(context, itemList.get(position).getBenefits());
        holder.rvService.setAdapter(adapterBenefit);
        adapterBenefit.notifyDataSetChanged();

        LinearLayoutManager layoutManagerImg = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.rvImages.setLayoutManager(layoutManagerImg);
        // Photos get the same per-bind treatment, so each row's image strip reflects only the
        // bound day.
        adapterImage = new AdapterImage(context, itemList.get(position).getPhotos());
        holder.rvImages.setAdapter(adapterImage);
        adapterImage.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView txtDay, txtTitle, txtTags, txtDetails;
        private RecyclerView rvService, rvImages;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            txtDay = itemView.findViewById(R.id.txtDay);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtTags = itemView.findViewById(R.id.txtTags);
            txtDetails = itemView.findViewById(R.id.txtDetails);
            rvService = itemView.findViewById(R.id.rvService);
            rvImages = itemView.findViewById(R.id.rvImages);

        }
    }
}
