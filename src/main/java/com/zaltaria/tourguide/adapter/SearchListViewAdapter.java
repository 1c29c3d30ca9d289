/*
 * Backs a ListView of search results that shows package names and narrows them as the user types.
 * The constructor copies the full list into arrayList as a master set. filter rebuilds the
 * displayed list, serchlist, from that copy and notifies the view, while getCount, getItem and
 * getView read only the displayed list. Because serchlist is the caller's own list, filtering
 * changes it for the caller as well.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.apiResponse.SearchDataResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchListViewAdapter extends BaseAdapter
{

    Context context;
    private List<SearchDataResponse.Package> serchlist;
    LayoutInflater inflater;

    /**
     * The snapshot is taken once in the constructor, so items added to the caller's list
     * afterwards never reach filter.
     */
    private ArrayList<SearchDataResponse.Package> arrayList;

    public SearchListViewAdapter(Context context, List<SearchDataResponse.Package> serchlist) {
        this.context = context;
        this.serchlist = serchlist;
        inflater = LayoutInflater.from(context);
        this.arrayList = new ArrayList<SearchDataResponse.Package>();
        this.arrayList.addAll(serchlist);
    }

    public class ViewHolder {
        TextView name;
    }

    @Override
    public int getCount() {
        return serchlist.size();
    }

    @Override
    public Object getItem(int position) {
        return serchlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // View holder pattern: a row is inflated and tagged only when ListView offers no view to
        // reuse. Otherwise the holder stored in the tag supplies the TextView without another
        // lookup.
        if (view == null)
        {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.list_view_items, null);
            // Locate the TextView in list_view_items.xml
            holder.name = view.findViewById(R.id.name);

            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }

        // Set the results into TextViews
        holder.name.setText(serchlist.get(position).getName());

        return view;
    }

    // Filters the list by name, case-insensitively
    public void filter(String charText) {
        // Both the query and each name are lowercased with the default locale. For example, "GOA"
        // becomes "goa" and keeps a package named "North Goa Tour", while an empty query restores
        // every item. A null query throws before the list is touched.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first means each query rebuilds the list from the master copy, so results never
        // accumulate across successive queries.
        serchlist.clear();
        if (charText.length() == 0) {
            serchlist.addAll(arrayList);
        }
        else
        {
            for (SearchDataResponse.Package searchDataResponse : arrayList)
            {
                if (searchDataResponse.getName().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    serchlist.add(searchDataResponse);
                }
            }
        }

        notifyDataSetChanged();
    }

}
