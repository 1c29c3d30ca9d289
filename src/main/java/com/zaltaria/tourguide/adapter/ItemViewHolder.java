/*
 * Holds one data row with the same five columns as HeaderViewHolder's labels: date, status,
 * reference number, credit and debit. The text views are cached once at construction so an adapter
 * can fill them on each bind. Each field stays null if the inflated layout has no view with the
 * matching id.
 */
package com.zaltaria.tourguide.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;

public class ItemViewHolder extends RecyclerView.ViewHolder    {

    public TextView txtdate;
    public TextView txtstatus;
    public TextView txtrefnumber;
    public TextView txtcredit;
    public TextView txtdebit;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);

        txtdate = itemView.findViewById(R.id.textViewDatefirst);
        txtstatus = itemView.findViewById(R.id.textViewStatusfirst);
        txtrefnumber = itemView.findViewById(R.id.textViewRef_Numberfirst);
        txtcredit = itemView.findViewById(R.id.textViewCreditNumberfirst);
        txtdebit = itemView.findViewById(R.id.textViewDebitNumberfirst);

    }
}
