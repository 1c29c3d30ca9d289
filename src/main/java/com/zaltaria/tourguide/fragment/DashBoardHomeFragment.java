/*
 * Shows a dashboard with a sort spinner, three filter check boxes and a list of booking rows, all
 * built when the view is created. The spinner gets three status labels from string resources
 * through SortResultSpinnerAdapter. The list gets three rows of fixed strings through
 * SortResultDataAdapter, laid out by a vertical LinearLayoutManager. The check boxes only restyle
 * their own text when toggled; nothing here filters or sorts the list.
 */
package com.zaltaria.tourguide.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.SortResultDataAdapter;
import com.zaltaria.tourguide.adapter.SortResultSpinnerAdapter;
import com.zaltaria.tourguide.model.SortResultData;
import com.zaltaria.tourguide.model.SortResultSpinnerData;

import java.util.ArrayList;
import java.util.List;

public class DashBoardHomeFragment extends Fragment {
    View v;
    Spinner spinnerSortResult;
    List<SortResultSpinnerData> itemList;
    List<SortResultData> itemData;
    CheckBox chkalltypes, chkhotels, chkflight;
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_dashboard_home, container, false);
        // The spinner shows its labels in the order these three items are added.
        itemList = new ArrayList<>();
        itemList.add(new SortResultSpinnerData(getString(R.string.label_Done)));
        itemList.add(new SortResultSpinnerData(getString(R.string.label_Upcoming)));
        itemList.add(new SortResultSpinnerData(getString(R.string.label_Cancelled)));
        chkalltypes = v.findViewById(R.id.chkAllTypes);
        // Each check box switches its text between two fixed colors, one for checked and one for
        // unchecked, and Color.parseColor reads the #RRGGBB strings. The listener does not run
        // when it is registered, so the color shown before the first toggle comes from the layout.
        chkalltypes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    chkalltypes.setTextColor(Color.parseColor("#66993C"));
                } else {
                    chkalltypes.setTextColor(Color.parseColor("#00b297"));


                }

            }
        });

        chkhotels = v.findViewById(R.id.chkHotels);
        chkhotels.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    chkhotels.setTextColor(Color.parseColor("#66993C"));
                } else {
                    chkhotels.setTextColor(Color.parseColor("#00b297"));


                }

            }
        });
        chkflight = v.findViewById(R.id.chkFlight);
        chkflight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    chkflight.setTextColor(Color.parseColor("#66993C"));
                } else {
                    chkflight.setTextColor(Color.parseColor("#00b297"));


                }

            }
        });
        spinnerSortResult = v.findViewById(R.id.spinnerSortResult);
        SortResultSpinnerAdapter sortResultSpinnerAdapter = new SortResultSpinnerAdapter(getContext(), itemList);
        spinnerSortResult.setAdapter(sortResultSpinnerAdapter);

        // Rows are built from fixed strings, not loaded from the API. The last string in each row
        // is a status word, one of Done, Upcoming or Cancelled.
        itemData = new ArrayList<>();
        itemData.add(new SortResultData("Nov", "23", "SAT", "Indianapolis to Paris",
                "YOU ARE FLYING", "5754-8DK8-8EE", "SATURDAY, NOV 23, 2013", "Done"));

        itemData.add(new SortResultData("Dec", "15", "MON", "Hotel Book in Kashmir",
                "YOU ARE FLYING", "6744-7DK3-4EE", "MONDAY, DEC 15, 2015", "Upcoming"));

        itemData.add(new SortResultData("Feb", "5", "TUE", "Indianapolis to Paris",
                "YOU ARE FLYING", "8734-2DK3-9EE", "TUESDAY, FEB 5, 2018", "Cancelled"));

        // itemData is rebuilt each time onCreateView runs, so a recreated view always starts from
        // the same three rows.
        recyclerView = v.findViewById(R.id.recycler_view_sort_result_list);
        SortResultDataAdapter sortResultDataAdapter =
                new SortResultDataAdapter(getContext(), itemData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(sortResultDataAdapter);
        return v;
    }
}
