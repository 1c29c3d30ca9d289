/*
 * Holds the header row of a five-column list, caching the label views for date, status, reference
 * number, credit and debit so an adapter can set them without repeated lookups. The lookups run
 * once in the constructor, and each public field is null if the inflated layout lacks its id.
 */
package com.zaltaria.tourguide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder   {

    public TextView headerdate;
    public TextView headerstatus;
    public TextView headerrefnumber;
    public TextView headercredit;
    public TextView headerdebit;

    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);

        headerdate = itemView.findViewById(R.id.textViewDateLabel);
        headerstatus = itemView.findViewById(R.id.textViewStatusLabel);
        headerrefnumber = itemView.findViewById(R.id.textViewRef_NumberLabel);
        headercredit = itemView.findViewById(R.id.textViewCreditLabel);
        headerdebit = itemView.findViewById(R.id.textViewDebitLabel);

    }
}
