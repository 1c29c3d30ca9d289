/*
 * Spinner adapter over a package's variant prices. The closed spinner shows each VariantPrice's
 * month using layout_date_select2, while the open drop-down list uses layout_date_select through
 * initView. Both paths reuse convertView when one is given.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.SinglePackage;

import java.util.List;

public class AdapterdateSelect extends ArrayAdapter<SinglePackage.VariantPrice> {

    public AdapterdateSelect(Context context, List<SinglePackage.VariantPrice> list) {
        // Resource id 0 is passed because both getView and getDropDownView inflate their own
        // layouts, so ArrayAdapter's default row creation is never used.
        super(context,0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_date_select2, parent, false);
        }

        // getItem reads from the list given to super, so the month shown matches the spinner
        // position.
        SinglePackage.VariantPrice item = getItem(position);

        TextView txtdate = convertView.findViewById(R.id.txtdate);

        txtdate.setText(item.getMonth());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Drop-down rows use a different layout from the selected view, so they are built
        // separately in initView.
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_date_select, parent, false);
        }

        SinglePackage.VariantPrice item = getItem(position);

        TextView txtdate = convertView.findViewById(R.id.txtdate);

        // The same month text appears in both layouts; only the row layout differs between the two
        // views.
        txtdate.setText(item.getMonth());
        return convertView;
    }


}
