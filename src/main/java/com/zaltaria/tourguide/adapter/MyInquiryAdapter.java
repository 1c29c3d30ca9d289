/*
 * Shows a user's inquiries as cards whose details section can be opened and closed. Each row fills
 * its text views from one MyInquiries.Inquiry and its nested package, and the arrow button toggles
 * the details through Utility.expand and Utility.collapse. add appends a further page to the list
 * handed to the constructor and redraws every row, so that list must be modifiable and is shared
 * with the caller.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.MyInquiries;
import com.zaltaria.tourguide.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class MyInquiryAdapter extends RecyclerView.Adapter<MyInquiryAdapter.viewHolder> {

    List<MyInquiries.Inquiry> inquiries;
    Context context;


    public MyInquiryAdapter(ArrayList<MyInquiries.Inquiry> inquiries, Context context) {
        this.inquiries = inquiries;
        this.context = context;

    }

    /**
     * Adds the page to the end of the existing list rather than replacing it; notifyDataSetChanged
     * rebinds every row, not just the new ones.
     */
    public void add(List<MyInquiries.Inquiry> page){
        this.inquiries.addAll(page);
        notifyDataSetChanged();
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_myinquiry, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, int position) {

        // Joins the two ends of the trip with a dash, for example from Pune and to Goa gives "Pune
        // - Goa".
        holder.txtTrip.setText(inquiries.get(position).getFrom() + " - " + inquiries.get(position).getTo());
        holder.txtDepartureDate.setText(inquiries.get(position).getDate());
        // The counts are turned into strings because TextView.setText(int) would treat a bare int
        // as a string resource id and fail to find it.
        holder.txtnoofday.setText(String.valueOf(inquiries.get(position).getNoOfDays()));
        holder.txttravelor.setText(String.valueOf(inquiries.get(position).getTravellers()));
        holder.txtphone.setText(inquiries.get(position).getPhone());
        holder.txtemail.setText(inquiries.get(position).getEmail());
        holder.txtname.setText(inquiries.get(position).getPackage().getName());
        // Builds the duration text from the package, for example 5 days and 4 nights gives "5 Days
        // & 4 Nights"; the same text goes into both the header and the details view.
        holder.txtdaynight.setText(inquiries.get(position).getPackage().getDays() + " Days & " + inquiries.get(position).getPackage().getNights() + " Nights");
        holder.txtDurationValue.setText(inquiries.get(position).getPackage().getDays() + " Days & " + inquiries.get(position).getPackage().getNights() + " Nights");

        holder.ratingBar.setRating(inquiries.get(position).getPackage().getRating());

        // Swaps the arrow icon and animates the details section through Utility, then flips the
        // row's own flag.
        holder.btnExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.expand){
                    holder.btnExpand.setImageResource(R.drawable.expand_more);
                    Utility.collapse(holder.layDetails);
                    holder.expand = false;
                }else {
                    holder.btnExpand.setImageResource(R.drawable.expand_less);
                    Utility.expand(holder.layDetails);
                    holder.expand = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return inquiries.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtname, txtTrip, txtdate, txttravelor, txtphone, txtemail, txtdaynight;
        TextView txthoteltype,txtnoofday,txtHotelValue;
        AppCompatRatingBar ratingBar;
        TextView txtDepartureDate, txtDurationValue;
        ImageButton btnExpand;
        HorizontalScrollView layDetails;
        /**
         * Open or closed state of the details section for this holder; false means collapsed,
         * matching the expand_more icon.
         */
        boolean expand = false;


        /**
         * txtTrip uses the departure-city id.
         */
        public viewHolder(View itemView) {
            super(itemView);

            txtname = itemView.findViewById(R.id.txtname);
            txtdaynight = itemView.findViewById(R.id.txtdaynight);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            btnExpand = itemView.findViewById(R.id.btnExpand);
            layDetails = itemView.findViewById(R.id.layDetails);
            txtDepartureDate = itemView.findViewById(R.id.txtDepartureDate);
            txtDurationValue = itemView.findViewById(R.id.txtDurationValue);
            txtTrip = itemView.findViewById(R.id.txtDepartureCityValue);
            txtdate = itemView.findViewById(R.id.txtdate);
            txtnoofday = itemView.findViewById(R.id.txtNoOfDaysValue);
            txttravelor = itemView.findViewById(R.id.txtTravellersValue);
            txtphone = itemView.findViewById(R.id.txtCallNumberValue);
            txtemail = itemView.findViewById(R.id.txtYourContactEmailValue);
            txthoteltype = itemView.findViewById(R.id.txtHotelValue);
        }
    }
}
