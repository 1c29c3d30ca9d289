/*
 * Hosts two tabs in a ViewPager: My Requests and Upcoming. The pager's adapter is filled and set
 * before the TabLayout is linked, so the tab titles come from the adapter.
 */
package com.zaltaria.tourguide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.ViewPagerAdapter;

/*
 * Note: Trip Fragment show "My Requests" informations
 * */

public class TripFragment extends Fragment {

    private TabLayout tabs;
    private ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_business, container, false);
        mViewPager = v.findViewById(R.id.container);
        createViewPager(mViewPager);
        tabs = v.findViewById(R.id.tabs);
        // Must follow createViewPager, because the tabs read their count and titles from the
        // adapter set there.
        tabs.setupWithViewPager(mViewPager);
        return v;
    }

    private void createViewPager(ViewPager viewPager) {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of addFrag calls sets the tab order.
        adapter.addFrag(new MyRequestsFragment(), getString(R.string.label_myrequest));
        adapter.addFrag(new UpcomingTripFragment(), getString(R.string.label_upcoming));
        viewPager.setAdapter(adapter);
    }
}
