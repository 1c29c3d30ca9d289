/*
 * Shows the subcategories of one category, each row with its name and a photo loaded by Picasso.
 * Tapping a row stores the category and subcategory ids in PrefsManager and opens
 * CategoryDetailsActivity, passing the row's name, the subcategory id and the category id as
 * intent extras. The category id is fixed for each adapter instance, so one adapter serves exactly
 * one category.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.CategoryDetailsActivity;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.CategoriesResponse;
import com.zaltaria.tourguide.utils.PrefsManager;

import java.util.List;

public class RecyclerViewSubCatAdapter extends RecyclerView.Adapter<RecyclerViewSubCatAdapter.ModelViewHolder> {

    Context context;

    List<CategoriesResponse.Subcategory> subcategories;


    /**
     * Same value for every row; each tap sends it as the Category_id extra and also saves it under
     * CATEGORY_ID.
     */
    int category_id;

    public RecyclerViewSubCatAdapter(Context context, List<CategoriesResponse.Subcategory> subcategories, int category_id) {
        this.context = context;
        this.subcategories = subcategories;
        this.category_id = category_id;
    }

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_package_subcategory, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int position) {

        String name = subcategories.get(position).getName();
        holder.txtsubcatname.setText(name);

        // Picasso.get() is the shared instance, and the load runs asynchronously into the recycled
        // image view of this row.
        Picasso.get().load(subcategories.get(position).getPhoto()).into(holder.imgsubcat);

        // A new listener is attached on every bind and captures the bind-time position, so the ids
        // read at click time come from that index in the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), CategoryDetailsActivity.class);
                // SENDER_KEY names the starting screen for the receiver. The name is read back
                // from the text view, which holds the subcategory name set above.
                intent.putExtra("SENDER_KEY", "PackageAdapter");
                intent.putExtra("name", holder.txtsubcatname.getText().toString());
                intent.putExtra("id", subcategories.get(position).getId());
                intent.putExtra("Category_id", category_id);
                // Both ids are saved before startActivity, so they are stored before the next
                // screen starts. intValue() unboxes the subcategory id for the int save.
                PrefsManager.savePrefsVal("CATEGORY_ID", category_id);
                PrefsManager.savePrefsVal("SUBCATEGORY_ID", subcategories.get(position).getId().intValue());
                view.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return subcategories.size();
    }

    public class ModelViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtsubcatname;
        AppCompatImageView imgsubcat;
        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);
            imgsubcat = itemView.findViewById(R.id.imgSubPackageCat);
            txtsubcatname = itemView.findViewById(R.id.txtSubCatName);
        }
    }
}
