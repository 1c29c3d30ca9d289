package com.zaltaria.tourguide.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a live list of T. Subclasses create and bind rows through
 * onCreateHolder and onBindHolder. VH's bound is the raw ViewHolder, so holders declared on any
 * parameterisation of this class fit.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    private final List<T> list;

    public BaseRecyclerAdapter(List<T> list) {
        this.list = list;
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(VH holder, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The list given to the constructor, not a copy.
     */
    public List<T> getList() {
        return list;
    }

    /**
     * Inserts at position; -1 appends.
     */
    public void add(T item, int position) {
        if (position == -1) {
            position = list.size();
        }
        list.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Appends to getList(). Subclasses that count rows from a list of their own get a full
     * refresh rather than range inserts that might not match their count.
     */
    public void addAll(List<T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
