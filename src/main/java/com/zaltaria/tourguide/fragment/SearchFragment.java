/*
 * Shows a search card that opens SearchViewResultActivity when tapped; the search itself happens
 * in that activity.
 */
package com.zaltaria.tourguide.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.SearchViewResultActivity;

public class SearchFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_search, container, false);

        CardView cardviewSearch = v.findViewById(R.id.cardviewSearch);

        cardviewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a new activity instance; the fragment keeps no state of its own.
                startActivity(new Intent(getContext(), SearchViewResultActivity.class));
            }
        });

        return v;
    }
}
