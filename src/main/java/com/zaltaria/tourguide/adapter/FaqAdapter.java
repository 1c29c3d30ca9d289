/*
 * Renders the FAQ entries of a package response as rows of title and detail text.
 * onCreateViewHolder inflates a row, whose holder caches its two text views, and onBindViewHolder
 * refills them from the entry at the bound position; the row count follows the list passed in.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.SinglePackage;

import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so changes to the caller's list appear only after the caller notifies
     * this adapter.
     */
    private List<SinglePackage.Faq> faqData;

    public FaqAdapter(Context context, List<SinglePackage.Faq> faqData) {
        this.context = context;
        this.faqData = faqData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_faq, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both texts are set on every bind because a recycled holder would otherwise keep the
        // previous entry's title and detail.
        holder.txtTitle.setText(faqData.get(position).getTitle());
        holder.txtDesc.setText(faqData.get(position).getDetail());
    }


    @Override
    public int getItemCount() {
        return faqData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle, txtDesc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDesc = itemView.findViewById(R.id.txtDesc);
        }
    }

}
