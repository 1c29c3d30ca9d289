/*
 * Displays a fixed set of e-cash transaction rows in a vertical list. onCreateView inflates the
 * layout and builds five hard-coded TableDrawData records. It then hands them to a
 * TableDrawAdapter, attached to the RecyclerView through a LinearLayoutManager. The rows come only
 * from this method, and nothing is fetched or refreshed afterwards.
 */
package com.zaltaria.tourguide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.TableDrawAdapter;
import com.zaltaria.tourguide.model.ItemObject;
import com.zaltaria.tourguide.model.TableDrawData;

import java.util.ArrayList;
import java.util.List;

public class EcashSummaryFragment extends Fragment {

    View v;
    RecyclerView recyclerView;
    List<TableDrawData> itemList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_ecash_summary, container, false);

        recyclerView = v.findViewById(R.id.recycler_view_table_data);
        // The list is rebuilt on every onCreateView, so the same five rows appear each time the
        // view is recreated.
        itemList = new ArrayList<TableDrawData>();
        itemList.add(new TableDrawData("15/02/2019","Complete","E145268","47","0"));
        itemList.add(new TableDrawData("15/02/2019","Complete","E145268","47","0"));
        itemList.add(new TableDrawData("25/06/2019","Pendinge","E125279","39","0"));
        itemList.add(new TableDrawData("05/07/2018","Complete","E125279","25","0"));
        itemList.add(new TableDrawData("15/08/2018","Pendinge","E125279","68","0"));

        TableDrawAdapter adapter = new TableDrawAdapter(getContext(),itemList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Declares that the RecyclerView's own size does not depend on adapter contents, which
        // lets it skip full relayouts when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        return v;
    }

    /**
     * Returns a new list of six ItemObject entries, each built from a single string and kept in
     * the order added.
     */
    private List<ItemObject> getDataSource() {
        List<ItemObject> data = new ArrayList<>();
        data.add(new ItemObject("First Header"));
        data.add(new ItemObject("This is the item content in the first position"));
        data.add(new ItemObject("This is the item content in the second position"));
        data.add(new ItemObject("This is the item content in the third position"));
        data.add(new ItemObject("This is the item content in the fourth position"));
        data.add(new ItemObject("This is the item content in the fifth position"));

        return data;
    }
}
