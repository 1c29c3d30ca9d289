/*
 * Shows the refer-a-friend screen by inflating its layout, with no data loading or click handling
 * of its own.
 */
package com.zaltaria.tourguide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zaltaria.tourguide.R;

public class ReferaFriendFragment extends Fragment {
    View v;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_refer_friend, container, false);
        return v;
    }
}
