/*
 * Pages through a list of image URL strings in a ViewPager, one page per string, with each page's
 * image fetched by Picasso. instantiateItem inflates the page layout, starts the image load, adds
 * the page to the container and returns the page view itself as the key object. That is why
 * isViewFromObject compares by identity and destroyItem removes that same object from the
 * container.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.R;

import java.util.List;

public class TestimonialViewPagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Held by reference, so the page count follows later changes to the caller's list.
     */
    List<String> Images;

    public TestimonialViewPagerAdapter(Context context, List<String> Images) {
        this.context = context;
        this.Images = Images;
    }

    @Override
    public int getCount() {
        return Images.size();  // The number of images to be shown in the viewpager
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is looked up again on every page build and kept in the field.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressWarnings("static-access")
        View itemView = layoutInflater.inflate(R.layout.adapter_photo_pager, null);

        ImageView imageView = itemView.findViewById(R.id.imageView);

        // Picasso loads asynchronously, so the page is returned before its image arrives.
        Picasso.get().load(String.valueOf(Images.get(position))).into(imageView);
        ViewPager vp = (ViewPager) container;
        vp.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
