/*
 * Hosts a two-tab screen. A ViewPager shows a requests list and an upcoming-trips list, and a
 * TabLayout is linked to that pager. The adapter is attached before setupWithViewPager so the tabs
 * take their titles and count from it.
 */
package com.zaltaria.tourguide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.ViewPagerAdapter;

public class BusinessFragment extends Fragment {
    private ViewPager mViewPager;
    private TabLayout tabs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.activity_business, container, false);
        mViewPager = view.findViewById(R.id.container);
        // Must come before setupWithViewPager. Linking tabs to a pager without an adapter would
        // produce no tabs.
        createViewPager(mViewPager);
        tabs = view.findViewById(R.id.tabs);
        tabs.setupWithViewPager(mViewPager);
        return view;
    }

    //function for view pager adapter

    private void createViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of addFrag calls sets the tab order: requests at index 0, upcoming trips at
        // index 1.
        adapter.addFrag(new MyRequestsFragment(), getString(R.string.label_myrequest));
        adapter.addFrag(new UpcomingTripFragment(), getString(R.string.label_upcoming));
        viewPager.setAdapter(adapter);
    }

}
