/*
 * Inflates the notifications layout and attaches no listeners or data, so the screen shows only
 * what that layout defines.
 */
package com.zaltaria.tourguide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zaltaria.tourguide.R;

public class NotificationsFragment extends Fragment {



    public NotificationsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_notifications, container, false);

        return view;
    }
}
