/*
 * Supplies travel-date choices from a list of VariantPrice entries, showing each entry's month.
 * The closed view is built from layout_date_select2 and the drop-down rows from
 * layout_date_select, both writing to txtdate. A passed-in convertView is reused, and a new one is
 * inflated only when none is given.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.PackageList;

import java.util.List;

public class dateSelectAdapter extends ArrayAdapter<PackageList.VariantPrice> {
    public dateSelectAdapter(Context context, List<PackageList.VariantPrice> travelDates){
        // The resource id 0 is never used for inflation, because both getView and getDropDownView
        // build their own rows.
        super(context,0,travelDates);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_date_select2, parent, false);
        }

        PackageList.VariantPrice currentitem = getItem(position);
        TextView month_txt = convertView.findViewById(R.id.txtdate);


        month_txt.setText(currentitem.getMonth());


        return convertView;
    }



    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }
    /**
     * Builds the drop-down row; it differs from getView only in the layout it inflates.
     */
    private View initView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_date_select, parent, false);
        }

        PackageList.VariantPrice currentitem = getItem(position);
        TextView month_txt = convertView.findViewById(R.id.txtdate);


        month_txt.setText(currentitem.getMonth());


        return convertView;
    }
}
