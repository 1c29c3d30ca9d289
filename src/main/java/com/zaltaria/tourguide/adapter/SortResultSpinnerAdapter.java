/*
 * Adapts a list of SortResultSpinnerData to a spinner. ArrayAdapter builds and recycles the
 * platform text rows, and each row's text is then overwritten with the item's name, both in the
 * closed spinner and in its drop-down.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltaria.tourguide.model.SortResultSpinnerData;

import java.util.List;

/**
 * Spinner entries showing each item's name, in the platform's simple spinner rows.
 */
public class SortResultSpinnerAdapter extends ArrayAdapter<SortResultSpinnerData> {

    public SortResultSpinnerAdapter(Context context, List<SortResultSpinnerData> itemList) {
        super(context, android.R.layout.simple_spinner_item, itemList);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The platform row layouts have a TextView as their root, so the cast holds; the text
        // ArrayAdapter took from toString is replaced on the next line.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
