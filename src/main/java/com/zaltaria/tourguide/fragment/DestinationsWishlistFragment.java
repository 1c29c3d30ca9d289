/*
 * Inflates the destinations wishlist layout and returns it as the fragment's view; nothing is
 * loaded or bound to it here.
 */
package com.zaltaria.tourguide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zaltaria.tourguide.R;

public class DestinationsWishlistFragment extends Fragment {

    /**
     * Holds the inflated root so it is still reachable after onCreateView returns.
     */
    View v;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_destinations_wishlist, container, false);



        return v;
    }


}
