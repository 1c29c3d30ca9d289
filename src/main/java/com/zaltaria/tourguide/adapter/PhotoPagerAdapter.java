/*
 * Pages through a list of photo URLs, one image per page, for a ViewPager. instantiateItem
 * inflates a page, starts a Picasso load and adds the page to the container, returning the page
 * itself as its key; isViewFromObject and destroyItem rely on that key being the same view.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.R;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
    Context context;
    List<String> itemListData;
    LayoutInflater mLayoutInflater;


    public PhotoPagerAdapter(Context context, List<String> itemListData) {
        this.context = context;
        this.itemListData = itemListData;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemListData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the page view itself, so a page matches only its own key; the cast needs the
        // adapter_photo_pager root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = mLayoutInflater.inflate(R.layout.adapter_photo_pager, container, false);

        ImageView imageView = view.findViewById(R.id.imageView);
        Picasso.get().load(String.valueOf(itemListData.get(position))).into(imageView);
        // The page must be added to the container here, because the pager only receives the
        // returned key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page that instantiateItem added, using the key it returned.
        container.removeView((LinearLayout) object);
    }
}
