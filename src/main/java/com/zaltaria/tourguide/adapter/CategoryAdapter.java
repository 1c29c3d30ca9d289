/*
 * Lists categories, with each row showing the category name above a horizontal strip of its
 * subcategories. On every bind, onBindViewHolder builds a fresh RecyclerViewSubCatAdapter from
 * that category's subcategories and id. It gives the row's inner RecyclerView a horizontal
 * LinearLayoutManager and attaches the new adapter. The inner list therefore always matches the
 * category now at that position, even when the row view is recycled. The outer row count equals
 * the size of categories.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.CategoriesResponse;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ModelViewHolder> {

    Context context;
    List<CategoriesResponse.Category> categories;

    public CategoryAdapter(Context context, List<CategoriesResponse.Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_package_category, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int position) {

        holder.txtPackCategoryName.setText(categories.get(position).getName());
        // A new inner adapter on each bind replaces whatever list a recycled row showed before.
        // The category id travels with its subcategories to the inner adapter.
        RecyclerViewSubCatAdapter recyclerViewSubCatAdapter = new RecyclerViewSubCatAdapter(context, categories.get(position).getSubcategories(), categories.get(position).getId());
        // With reverseLayout set to false, the strip runs from left to right in the order of the
        // subcategory list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(recyclerViewSubCatAdapter);
        // Asks the adapter that was just attached to redraw all of its items.
        recyclerViewSubCatAdapter.notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return categories.size();
    }


    public class ModelViewHolder extends RecyclerView.ViewHolder {

        TextView txtPackCategoryName;
        RecyclerView recyclerView;


        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);

           txtPackCategoryName = itemView.findViewById(R.id.txtCategoryNameList);
           recyclerView = itemView.findViewById(R.id.recycler_view_subcategory);
        }
    }
}
