/*
 * Hosts two tabs, packages then categories, in a ViewPager, plus a filter icon that opens
 * FilterActivity. onCreateView inflates the layout, fills the pager through createViewPager, then
 * links the TabLayout to the pager. The linking comes after the adapter is set, so the tabs can be
 * built from its pages.
 */
package com.zaltaria.tourguide.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaltaria.tourguide.FilterActivity;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.ViewPagerAdapter;

public class HomeFragment extends Fragment {

    private ViewPager mViewPager;
    View rootView;
    private TabLayout tabs;
    private ImageView imgFilter;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_main, container, false);
        imgFilter = rootView.findViewById(R.id.imgfilter);
        imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), FilterActivity.class));
            }
        });
        // create ViewPager
        mViewPager = rootView.findViewById(R.id.container);
        createViewPager(mViewPager);

        // TabLayout
        tabs = rootView.findViewById(R.id.tabs);
        tabs.setupWithViewPager(mViewPager);

        return rootView;
    }

// create createViewPager
private void createViewPager(ViewPager viewPager) {
    // The child fragment manager ties the page fragments to this fragment. Pages are added in tab
    // order, so the package page is first.
    ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
    adapter.addFrag(new PackageFragment(), getString(R.string.label_Package));
    adapter.addFrag(new CategoryFragment(), getString(R.string.label_category));
    viewPager.setAdapter(adapter);
}

    private void initViews() {
    }

}
