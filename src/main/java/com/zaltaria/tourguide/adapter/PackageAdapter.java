/*
 * Shows tour packages in a paging list built on LoadMoreRecyclerAdapter, with a picture, title,
 * starting price and subcategory per row. The same list is held by the base class and by itemList,
 * so replaceAll, add and remove all change what getItemCount and binding read. Tapping a row opens
 * PackageDetailActivity with the displayed texts and the package's category, package and
 * subcategory ids.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.PackageDetailActivity;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.PackageList;
import com.zaltaria.tourguide.base.BaseRecyclerAdapter;
import com.zaltaria.tourguide.base.LoadMoreRecyclerAdapter;

import java.util.List;

public class PackageAdapter extends LoadMoreRecyclerAdapter<PackageAdapter.ViewHolder, PackageList.Package> {


    Context context;
    List<PackageList.Package> itemList;

    public PackageAdapter(Context context, List<PackageList.Package> itemList) {
        super(itemList);
        this.context = context;
        this.itemList = itemList;

    }

    /**
     * Empties and refills the shared list in place, then redraws all rows.
     */
    public void replaceAll(List<PackageList.Package> packages) {
        getList().clear();
        getList().addAll(packages);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_package, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHolder(PackageAdapter.ViewHolder holder, int position) {
        holder.txtPkgName.setText(itemList.get(position).getTitle());
        holder.txtPkgRupes.setText(itemList.get(position).getPriceStart());
        holder.txtPkgCountry.setText(itemList.get(position).getSubcategoryName());
        Picasso.get().load(itemList.get(position).getPhoto()).into(holder.imgPackage);
    }

    /**
     * A position of -1 means append; for example with 3 items, -1 becomes 3 and the package lands
     * at the end. Other values are used as given.
     */
    @Override
    public void add(PackageList.Package data, int position) {
        if (position == -1) {
            position = getItemCount();
        }
        itemList.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Positions at or past the item count are ignored; only a removal that happens is announced
     * with notifyItemRemoved.
     */
    public void remove(int position) {
        if (position < getItemCount()) {
            itemList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Returns whatever view type the base class assigns.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {

        private AppCompatTextView txtPkgName;
        private AppCompatImageView imgPackage;
        private AppCompatTextView txtPkgCountry;
        private AppCompatTextView txtPkgRupes;
        private AppCompatImageView img360View;
        private AppCompatImageView img360Video;

        ViewHolder(View v) {
            super(v);
            txtPkgName = v.findViewById(R.id.txtPkgName);
            imgPackage = v.findViewById(R.id.imgPackage);
            txtPkgCountry = v.findViewById(R.id.txtCountry);
            txtPkgRupes = v.findViewById(R.id.txtRupes);
            img360View = v.findViewById(R.id.img360View);
            img360Video = v.findViewById(R.id.img360Video);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row that has just been removed or is not yet laid out has no adapter
                    // position, so the tap is dropped instead of indexing the list with it.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent i = new Intent(v.getContext(), PackageDetailActivity.class);
                    i.putExtra("SENDER_KEY", "PackageAdapter");
                    i.putExtra("title", txtPkgName.getText().toString());
                    i.putExtra("subcategory_name", txtPkgCountry.getText().toString());
                    // Both "id" and "catid" carry the category id; "pid" and "subcatid" carry the
                    // package and subcategory ids.
                    i.putExtra("id",itemList.get(getAdapterPosition()).getCategoryId());
                    i.putExtra("pid",itemList.get(getAdapterPosition()).getPackageId());
                    i.putExtra("subcatid",itemList.get(getAdapterPosition()).getSubcategoryId());
                    i.putExtra("catid",itemList.get(getAdapterPosition()).getCategoryId());
                    v.getContext().startActivity(i);
                }
            });
        }
    }
    SharedPreferences aSharedPreferenes;
    String language;
    double inr;


}
