/*
 * Lists reviews for a package, one layout_review row per SinglePackage.Review. Each row shows the
 * reviewer's profile picture through Picasso, the rating on a bar, and the name, date, title and
 * description as text.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.SinglePackage;

import java.util.List;

public class AdapterReview extends RecyclerView.Adapter<AdapterReview.ViewHolder> {
    private Context context;
    /**
     * Only a reference to the list is held; getItemCount returns its size at the time of each
     * call.
     */
    private List<SinglePackage.Review> reviews;

    public AdapterReview(Context context, List<SinglePackage.Review> reviews) {
        this.context = context;
        this.reviews = reviews;
    }
    @NonNull
    @Override
    public AdapterReview.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_review, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterReview.ViewHolder holder, int position) {

        // The picture URL goes straight to Picasso; any rounding comes from the
        // ShapeableImageView, not from the loaded bitmap.
        Picasso.get().load(reviews.get(position).getUserProfilePic()).into(holder.imgProfile);
        // The rating is in stars, e.g. 4.5 shows four and a half.
        holder.ratingBar.setRating(reviews.get(position).getRating().floatValue());
        // Each text field is copied as the server sent it, with no formatting.
        holder.txtname.setText(reviews.get(position).getUserName());
        // The date string is shown exactly as received; no parsing or locale formatting takes
        // place here.
        holder.txttime.setText(reviews.get(position).getDate());
        holder.txtTitle.setText(reviews.get(position).getTitle());
        holder.txtDescription.setText(reviews.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ShapeableImageView imgProfile;
        AppCompatRatingBar ratingBar;
        /**
         * The four text views are looked up once in the constructor and reused for each review
         * bound to this holder.
         */
        AppCompatTextView txtname,txttime,txtTitle,txtDescription;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each id must exist in layout_review; a missing one leaves its field null, and the
            // matching bind call fails.
            imgProfile = itemView.findViewById(R.id.imgProfile);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            txtname = itemView.findViewById(R.id.txtname);
            txttime = itemView.findViewById(R.id.txttime);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
        }
    }
}
