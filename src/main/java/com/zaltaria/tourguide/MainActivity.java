/*
 * Builds a screen inside the shared Header layout, titled Tour Guide, with two tabs, Package and
 * Category, backed by a ViewPager. Two buttons open the panorama screen and the VR sample screen.
 * The pager gets its adapter before the tabs are linked to it, and the tabs take their titles from
 * that adapter.
 */
package com.zaltaria.tourguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaltaria.tourguide.adapter.ViewPagerAdapter;
import com.zaltaria.tourguide.fragment.CategoryFragment;
import com.zaltaria.tourguide.fragment.PackageFragment;

public class MainActivity extends Header {

    private TabLayout tabs;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up only after setHeader, which receives this screen's layout.
        setHeader(R.layout.activity_main, "Tour Guide", true);


        mViewPager = findViewById(R.id.container);
        createViewPager(mViewPager);

        tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(mViewPager);

        initViews();
    }


    private void createViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Fragments are added in tab order: index 0 is Package and index 1 is Category.
        adapter.addFrag(new PackageFragment(), "Package");
        adapter.addFrag(new CategoryFragment(), "Category");
        viewPager.setAdapter(adapter);
    }

    private void initViews() {
        findViewById(R.id.btnView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, PanoramaActivity.class));
            }
        });

        findViewById(R.id.btnVrView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SampleActivity.class));
            }
        });
    }
}
