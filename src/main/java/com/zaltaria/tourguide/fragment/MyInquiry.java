/*
 * Shows the user's inquiries together with two HTML panels. onCreateView first builds the views
 * and an adapter over an empty list in initView, then getInquiryData asks TourGuideApi for the
 * data. The callback parses the reply as JSON. Only when both message and status match the
 * expected strings does it decode the reply with Gson, add the inquiries to the adapter and load
 * the panels. Any other reply shows its message as a toast, and the failure callback does nothing.
 */
package com.zaltaria.tourguide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.MyInquiryAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.MyInquiries;
import com.zaltaria.tourguide.utils.Utility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInquiry extends Fragment {
    WebView whybookwithus, notsatisfiedcontent;
    /**
     * Backing list given to the adapter; rows arrive through myInquiryAdapter.add, not by changing
     * this list here.
     */
    ArrayList<MyInquiries.Inquiry> inquiries = new ArrayList<>();
    RecyclerView rvinquiry;
    private MyInquiryAdapter myInquiryAdapter;

    /**
     * Public no-argument constructor, needed by the framework to re-create the fragment.
     */
    public MyInquiry() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_inquiry, container, false);
        // Must run before the request, because the callback writes into the adapter and WebViews
        // that initView sets up.
        initView(view);
        getInquiryData();
        return view;
    }

    private void getInquiryData() {
        TourGuideApi.getInstance().myInquiry(new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // get throws JSONException for a missing key, which is caught below. Example:
                    // {"status":"error","message":"X"} skips Gson and shows the toast "X".
                    if (object.get("message").equals("User's inquiries") && object.get("status").equals("success")) {
                        MyInquiries myInquiries = new Gson().fromJson(response, MyInquiries.class);
                        // An empty list adds nothing, so the adapter keeps what it already showed.
                        if (myInquiries.getData().getInquiries().size() > 0) {
                            myInquiryAdapter.add(myInquiries.getData().getInquiries());
                        }

                        if (myInquiries.getData().getWhyBookWithUs() != null) {
                            // The HTML is loaded as UTF-8 text, as is, so "#" and "%" stay. When a
                            // field is null, that WebView keeps whatever it already showed.
                            whybookwithus.loadDataWithBaseURL(null, myInquiries.getData().getWhyBookWithUs(), "text/html", "UTF-8", null);
                        }

                        if (myInquiries.getData().getNotSatisfiedContent() != null) {
                            notsatisfiedcontent.loadDataWithBaseURL(null, myInquiries.getData().getNotSatisfiedContent(), "text/html", "UTF-8", null);
                        }

                    } else
                        Utility.showToast(getContext(), String.valueOf(object.get("message")));
                } catch (JSONException e) {
                    // A malformed reply is only logged; no toast is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onData_FailureResponse() {

            }
        });
    }

    private void initView(View view) {
        whybookwithus = view.findViewById(R.id.whybookwithus);
        notsatisfiedcontent = view.findViewById(R.id.notsatisfiedcontent);
        rvinquiry = view.findViewById(R.id.rvinquiry);
        // Vertical and not reversed, so the first inquiry appears at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvinquiry.setLayoutManager(layoutManager);
        myInquiryAdapter = new MyInquiryAdapter(inquiries, getContext());
        rvinquiry.setAdapter(myInquiryAdapter);
    }
}
