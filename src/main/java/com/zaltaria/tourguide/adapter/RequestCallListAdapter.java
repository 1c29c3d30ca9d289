/*
 * Lists requested callbacks, one row per entry, each showing its phone number and date as they
 * come in the API response. The adapter only reads the list it is given, so the caller changes
 * rows by editing that list and then notifying the adapter.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.RequestCallListResponse;

import java.util.List;

public class RequestCallListAdapter extends RecyclerView.Adapter<RequestCallListAdapter.ViewHolder> {

    private Context context;
    private List<RequestCallListResponse.Callback> iteamlist;

    public RequestCallListAdapter(Context context, List<RequestCallListResponse.Callback> iteamlist) {
        this.context = context;
        this.iteamlist = iteamlist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_callbacklist,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Values are set as text directly, with no formatting and no placeholder text, so a null
        // phone or date shows as an empty field.
        holder.txt_number.setText(iteamlist.get(position).getPhone());
        holder.txt_date.setText(iteamlist.get(position).getDate());

    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the shared list, so additions to it appear after the
        // adapter is notified.
        return iteamlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        AppCompatTextView txt_number;
        AppCompatTextView txt_date;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_number = itemView.findViewById(R.id.txt_number);
            txt_date = itemView.findViewById(R.id.txt_date);

        }
    }
}
