/*
 * Lists categories, with each row showing the name above a horizontal strip of its subcategories.
 * It uses the same row layout and binding steps as CategoryAdapter, except that no refresh call
 * follows attaching the inner adapter. Each bind builds a new RecyclerViewSubCatAdapter from the
 * category's subcategories and id and gives the inner RecyclerView a fresh horizontal
 * LinearLayoutManager. The row count equals the size of categories.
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

public class DestinationDomesticAdapter extends RecyclerView.Adapter<DestinationDomesticAdapter.ModelViewHolder> {

    Context context;
    List<CategoriesResponse.Category> categories;

    public DestinationDomesticAdapter(Context context, List<CategoriesResponse.Category> categories) {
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
        // Replacing the inner adapter on every bind stops a recycled row from keeping the previous
        // category's subcategories. The category id is handed to the inner adapter along with the
        // list.
        RecyclerViewSubCatAdapter recyclerViewSubCatAdapter = new RecyclerViewSubCatAdapter(context, categories.get(position).getSubcategories(), categories.get(position).getId());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Each bind installs a new layout manager, so the strip is laid out from scratch for the
        // category now at this position.
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(recyclerViewSubCatAdapter);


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

            // These views come from adapter_package_category, the same layout CategoryAdapter
            // inflates, so both adapters depend on these two ids.
            txtPackCategoryName = itemView.findViewById(R.id.txtCategoryNameList);
            recyclerView = itemView.findViewById(R.id.recycler_view_subcategory);
        }
    }
}
