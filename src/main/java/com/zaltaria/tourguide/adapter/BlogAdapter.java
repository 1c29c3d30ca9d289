/*
 * Shows blog posts in a paged RecyclerView built on LoadMoreRecyclerAdapter. onCreateHolder and
 * onBindHolder build each row from a Blogs.Blog, and each row's read-more link opens
 * BlogDetailsActivity with that post's fields. replaceAll swaps in new data through getList() and
 * then refreshes the whole list. Binding, counting and clicks all read itemList, which is the same
 * list object handed to the superclass.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.BlogDetailsActivity;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.Blogs;
import com.zaltaria.tourguide.base.BaseRecyclerAdapter;
import com.zaltaria.tourguide.base.LoadMoreRecyclerAdapter;

import java.util.List;

public class BlogAdapter extends LoadMoreRecyclerAdapter<BlogAdapter.ModelViewHolder, Blogs.Blog> {

    Context context;
    /**
     * Holds the same list object passed to super; binding, getItemCount and the click handler all
     * index into it.
     */
    List<Blogs.Blog> itemList;

    public BlogAdapter(Context context, List<Blogs.Blog> itemList) {
        super(itemList);
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public BlogAdapter.ModelViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Rows use adapter_blog, and ModelViewHolder attaches its read-more listener once, when
        // the holder is created.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_blog, parent, false);
        return new BlogAdapter.ModelViewHolder(view);
    }

    @Override
    public void onBindHolder(ModelViewHolder holder, int position) {
        holder.txtblogtitlte.setText(itemList.get(position).getTitle());
        // Picasso loads the photo URL into the row's image; for a recycled row, this request
        // replaces the one started for the previous item.
        Picasso.get().load(itemList.get(position).getPhoto()).into(holder.imgblog);
        holder.txtblogdetails.setText(itemList.get(position).getDetails());
    }

    @Override
    public int getItemCount() {
        // Counts itemList directly, so the count matches what replaceAll changes only while
        // getList() and itemList are the same list.
        return itemList.size();
    }

    /**
     * Clears and refills the one list in place, so later pages append to what is shown.
     */
    public void replaceAll(List<Blogs.Blog> newItemList) {
        getList().clear();
        getList().addAll(newItemList);
        notifyDataSetChanged();
    }

    class ModelViewHolder extends BaseRecyclerAdapter<ModelViewHolder, Blogs.Blog>.ViewHolder {
        TextView txtblogtitlte, txtblogdetails, readMore;
        ImageView imgblog;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);

            txtblogtitlte = itemView.findViewById(R.id.txtBlogTitle);
            txtblogdetails = itemView.findViewById(R.id.txtBlogDetails);
            imgblog = itemView.findViewById(R.id.imgBlog);
            readMore = itemView.findViewById(R.id.txtReadMore);

            readMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No position while the row is being removed or before layout finishes.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(view.getContext(), BlogDetailsActivity.class);
                    // SENDER_KEY carries the fixed value "PackageAdapter" for BlogDetailsActivity
                    // to read.
                    intent.putExtra("SENDER_KEY", "PackageAdapter");
                    // Title and details are copied from the row's text views as shown; id and
                    // photo come from the list item at the current adapter position.
                    intent.putExtra("title", txtblogtitlte.getText().toString());
                    intent.putExtra("id", itemList.get(getAdapterPosition()).getId());
                    intent.putExtra("details", txtblogdetails.getText().toString());
                    intent.putExtra("photo", itemList.get(getAdapterPosition()).getPhoto());
                    // The activity is started from the clicked view's own context, not from the
                    // context field stored in the adapter.
                    view.getContext().startActivity(intent);
                }
            });

        }
    }
}
