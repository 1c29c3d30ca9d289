/*
 * Lists the user's bookings, one card per Mybookingresponse.BookingData. Binding copies the
 * package name, order date, price, chosen date, hotel and transaction id straight into the card's
 * text views; no click handling is attached.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.Mybookingresponse;

import java.util.List;

public class MybookingAdapter extends RecyclerView.Adapter<MybookingAdapter.viewHolder> {
    private Context context;
    private List<Mybookingresponse.BookingData> data;

    public MybookingAdapter(Context context, List<Mybookingresponse.BookingData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.laypou_mybooking, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, int position) {
        holder.txtTitle.setText(data.get(position).getPackageName());
        holder.txtlorderDate.setText(data.get(position).getOrderDate());

        holder.txtPrice.setText(data.get(position).getPrice());
        holder.txtSelectedDate.setText(data.get(position).getSelectedDate());
        // Wraps the hotel value in parentheses, for example "Deluxe" is shown as "(Deluxe)".
        holder.txtHotelType.setText("(" + data.get(position).getHotel() + ")");
        holder.txtTransactionId.setText(data.get(position).getTransactionId());


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the six text views once per inflated card so rebinding does no further view
     * searches.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtTitle,txtlorderDate ,txtPrice, txtSelectedDate, txtHotelType, txtTransactionId;

        public viewHolder(View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtlorderDate = itemView.findViewById(R.id.txtlorderDate);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtSelectedDate = itemView.findViewById(R.id.txtSelectedDate);
            txtHotelType = itemView.findViewById(R.id.txtHotelType);
            txtTransactionId = itemView.findViewById(R.id.txtTransactionId);


        }
    }
}
