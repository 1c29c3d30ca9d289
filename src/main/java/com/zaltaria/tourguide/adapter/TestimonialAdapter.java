/*
 * Shows paged testimonials, each card with the author's photo loaded by Glide, a title,
 * description, name, date, star rating and a ViewPager of extra photos. It builds on
 * LoadMoreRecyclerAdapter by supplying onCreateHolder and onBindHolder for the rows, and
 * replaceAll swaps in a fresh set of testimonials. Tapping Read more saves the testimonial id in
 * PrefsManager and then opens TestimonialDetailsActivity through Utility.startActivity. The id is
 * passed by saving it before the start call.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.TestimonialDetailsActivity;
import com.zaltaria.tourguide.apiResponse.AllTestimonial;
import com.zaltaria.tourguide.base.BaseRecyclerAdapter;
import com.zaltaria.tourguide.base.LoadMoreRecyclerAdapter;
import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;

import java.util.List;

public class TestimonialAdapter extends LoadMoreRecyclerAdapter<TestimonialAdapter.ModelViewHolder, AllTestimonial.Testimonial> {

    Context context;
    List<AllTestimonial.Testimonial> itemList;

    /**
     * itemList is the list that getItemCount and onBindHolder read, while replaceAll edits
     * getList() from the base class.
     */
    public TestimonialAdapter(Context context, List<AllTestimonial.Testimonial> itemList) {
        super(itemList);
        this.context = context;
        this.itemList = itemList;

    }

    @Override
    public ModelViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ModelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_testimonial, parent, false));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void replaceAll(List<AllTestimonial.Testimonial> testimonials) {
        // Cleared and refilled in place, so later pages append to the list shown.
        getList().clear();
        getList().addAll(testimonials);
        notifyDataSetChanged();
    }

    @Override
    public void onBindHolder(ModelViewHolder holder, int position) {

        // The ic_person placeholder shows until Glide finishes loading the photo. with(context)
        // ties the request to that context.
        Glide.with(context)
                .load(itemList.get(position).getPhoto())
                .placeholder(R.drawable.ic_person)
                .into(holder.imgUser);

        holder.txt_Title.setText(itemList.get(position).getTitle());
        holder.txt_description.setText(itemList.get(position).getDescription());
        holder.txt_username.setText(itemList.get(position).getUserName());
        holder.txt_created_at.setText(itemList.get(position).getCreatedAt());
        // The rating arrives as text and is parsed here: "4.5" gives 4.5 stars, a non-numeric
        // string throws NumberFormatException and a null string throws NullPointerException.
        holder.MyRating.setRating(Float.parseFloat(itemList.get(position).getRating()));


        // Set on every bind (empty when there are no extra photos), so a recycled row never keeps
        // another testimonial's photos.
        holder.bannerViewPager.setAdapter(new TestimonialViewPagerAdapter(context,itemList.get(position).getExtraPhoto()));

        // The listener captures the bind-time position. It saves the id before starting the
        // activity, so the value is already stored when the details screen opens. intValue()
        // unboxes the id for the int save.
        holder.txtReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefsManager.savePrefsVal("TESTIMONIAL_ID", itemList.get(position).getId().intValue());
                Utility.startActivity(context, TestimonialDetailsActivity.class);
            }
        });

    }

    public class ModelViewHolder extends BaseRecyclerAdapter<ModelViewHolder, AllTestimonial.Testimonial>.ViewHolder {
        TextView txt_Title, txtReadMore, txt_description, txt_username, txt_created_at;
        RatingBar MyRating;
        ShapeableImageView imgUser;
        ViewPager bannerViewPager;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_Title = itemView.findViewById(R.id.txt_Title);
            txtReadMore = itemView.findViewById(R.id.txtReadMore);
            txt_description = itemView.findViewById(R.id.txt_description);
            txt_username = itemView.findViewById(R.id.txt_username);
            txt_created_at = itemView.findViewById(R.id.txt_created_at);
            MyRating = itemView.findViewById(R.id.MyRating);
            bannerViewPager = itemView.findViewById(R.id.bannerViewPager);
            imgUser = itemView.findViewById(R.id.imgUser);
        }
    }
}
