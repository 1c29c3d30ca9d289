/*
 * Shows the packages returned by TourGuideApi.myWishlist in a vertical RecyclerView. onCreateView
 * inflates the layout, binds a PackageAdapter to the fragment's itemList and only then calls
 * fetchData, so the adapter exists before any response can reach it. The success callback checks
 * the status on the raw JSON, parses the same text with Gson into PackageList and passes the
 * packages to adapter.replaceAll. Both callbacks dismiss the progress dialog that fetchData opens.
 */
package com.zaltaria.tourguide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.PackageAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.PackageList;
import com.zaltaria.tourguide.utils.CustomProgressDialog;
import com.zaltaria.tourguide.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WishlistFragment extends Fragment {
    View view;
    CustomProgressDialog progressDialog;
    RecyclerView rvWishlist;
    PackageAdapter adapter;
    private List<PackageList.Package> itemList = new ArrayList<>();

    @Override
    public View onCreateView(   LayoutInflater inflater,   ViewGroup container,
                                Bundle savedInstanceState ) {

        view  = inflater.inflate(R.layout.activity_wish_list, container, false);
        rvWishlist = view.findViewById(R.id.rvWishlist);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext());
        rvWishlist.setLayoutManager(layoutManager);
        // The adapter starts from the empty itemList, so the list stays blank until fetchData's
        // response arrives.
        adapter = new PackageAdapter(getContext(), itemList);
        rvWishlist.setAdapter(adapter);

        fetchData();

        return view;
    }

    private void fetchData() {
        // Every path through the two callbacks below calls hideCustomProgressDialog, which closes
        // the dialog opened here.
        Utility.showCustomProgressDialog(getContext());
        TourGuideApi.getInstance().myWishlist(new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(String responseFromAPi) {
                Utility.hideCustomProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(responseFromAPi);
                    // JSONObject.get throws JSONException when "status" is absent; that exception
                    // is caught below and only printed, and the dialog has already been hidden.
                    if (jsonObject.get("status").equals("success")) {
                        PackageList packageList = new Gson().fromJson(responseFromAPi, PackageList.class);
                        // A success reply with zero packages shows a toast and does not call
                        // replaceAll, so whatever the adapter held before stays visible.
                        if (packageList.getStatus().equals("success") && packageList.getData().getPackages().size() > 0) {
                            adapter.replaceAll(packageList.getData().getPackages());

                        } else {
                            Utility.showToast(getActivity(), getString(R.string.data_not_Available));
                        }
                    } else {
                        // For any status other than "success", the server's "message" value is
                        // shown as the toast text.
                        Utility.showToast(getContext(), String.valueOf(jsonObject.get("message")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onData_FailureResponse() {
                Utility.hideCustomProgressDialog();
            }
        });
    }
}
