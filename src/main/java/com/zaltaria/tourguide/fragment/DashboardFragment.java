/*
 * Shows a dashboard list of two fixed entries and a button that opens a dialog for editing contact
 * details. onCreateView builds the list and adapter, wires the button to ShowDialog and returns
 * the view. MyInquiries wraps a TourGuideApi request whose callbacks do nothing with the response.
 */
package com.zaltaria.tourguide.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.YourReceivedListAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.model.YourReceivedListData;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends Fragment {
    View v;
    List<YourReceivedListData> itemList;
    RecyclerView recyclerView;
    Button btnedtcontact;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_dashboard, container, false);
        itemList = new ArrayList<>();
        recyclerView = v.findViewById(R.id.recycler_view_Your_received);
        // The adapter receives itemList while it is still empty. The two entries are appended to
        // the same list afterwards, before the view is returned.
        YourReceivedListAdapter yourReceivedListAdapter = new YourReceivedListAdapter(getContext(), itemList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(yourReceivedListAdapter);
        itemList.add(new YourReceivedListData(getString(R.string.label_tour_hunt_pvt_ltd),
                getString(R.string.label_197_trips_sold_62_superb_reviews),
                "Rs. 33,752/-", R.drawable.ic_tour_hunt_logo));
        itemList.add(new YourReceivedListData(getString(R.string.label_go_dzire), getString(R.string.label_SuperbReviews),
                "Rs. 40,000/-", R.drawable.ic_go_dzire));


        btnedtcontact = v.findViewById(R.id.btnEdtContact);
        btnedtcontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowDialog();
            }
        });

        return v;
    }

    /**
     * Sends the myInquiry request. The success and failure callbacks are both empty, so the
     * response is not used.
     */
    private void MyInquiries() {
        TourGuideApi.getInstance().myInquiry(new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(String stringResponse) {

            }

            @Override
            public void onData_FailureResponse() {

            }
        });
    }

    /**
     * Needs an attached activity for both the builder and the inflater. The layout is inflated
     * with a null parent because the dialog supplies its own container. Only a Cancel button is
     * added, and it just dismisses the dialog.
     */
    private void ShowDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        builder.setView(inflater.inflate(R.layout.dialog_edits_contact_details, null));
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

}
