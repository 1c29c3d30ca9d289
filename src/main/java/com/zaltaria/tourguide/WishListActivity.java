/*
 * Shows the wish list as two swipeable tabs, destinations first and packages second. onCreate
 * builds the pager's adapter first and then links the TabLayout to the pager.
 */
package com.zaltaria.tourguide;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaltaria.tourguide.adapter.ViewPagerAdapter;
import com.zaltaria.tourguide.fragment.DestinationsWishlistFragment;
import com.zaltaria.tourguide.fragment.PackagesWishListFragment;

public class WishListActivity extends AppCompatActivity {
    private TabLayout tabs;
    private ViewPager mViewPager;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_list);
        mViewPager = findViewById(R.id.container);
        createViewPager(mViewPager);
        tabs = findViewById(R.id.tabs);
        // This must run after the adapter is set, because TabLayout builds its tabs from the
        // pager's adapter and its page titles.
        tabs.setupWithViewPager(mViewPager);
    }

    private void createViewPager(ViewPager viewPager) {
        // Fragments are added in tab order, each paired with the string resource used as its
        // title.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new DestinationsWishlistFragment(), getString(R.string.label_destination));
        adapter.addFrag(new PackagesWishListFragment(), getString(R.string.label_Package));
        viewPager.setAdapter(adapter);
    }

}
