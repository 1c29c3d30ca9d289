/*
 * Lists the bookings returned by TourGuideApi.myBooking in a vertical RecyclerView. onCreateView
 * sets only the layout manager and then calls Fetchdata; the MybookingAdapter is built inside the
 * success callback from the parsed Mybookingresponse data. The RecyclerView therefore has no
 * adapter until a success reply with at least one booking arrives. Both callbacks call
 * hideCustomProgressDialog.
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
import com.zaltaria.tourguide.adapter.MybookingAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.Mybookingresponse;
import com.zaltaria.tourguide.utils.CustomProgressDialog;
import com.zaltaria.tourguide.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class myBooking extends Fragment {
    RecyclerView rvMybooking;
    View view;
    CustomProgressDialog progressDialog;

    MybookingAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view  = inflater.inflate(R.layout.fragment_my_booking, container, false);
        rvMybooking = view.findViewById(R.id.rvMybooking);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext());
        rvMybooking.setLayoutManager(layoutManager);
        Fetchdata();

        return view;
    }

    private void Fetchdata() {

        TourGuideApi.getInstance().myBooking(new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(String responseFromAPi) {
                Utility.hideCustomProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(responseFromAPi);
                    // Both the message text "My booking" and the status "success" must match. A
                    // success reply carrying any other message falls to the else branch, and that
                    // message is shown as a toast.
                    if (jsonObject.get("message").equals("My booking") && jsonObject.get("status").equals("success")) {
                        Mybookingresponse mybookingresponse = new Gson().fromJson(responseFromAPi, Mybookingresponse.class);
                        // getData is used as the booking list itself, and its size must be above
                        // zero before an adapter is created.
                        if (mybookingresponse.getStatus().equals("success") && mybookingresponse.getData().size() > 0) {


                            // Each successful fetch builds a new adapter from the response data
                            // and sets it, replacing any earlier one.
                            adapter = new MybookingAdapter(getContext(), mybookingresponse.getData());
                            rvMybooking.setAdapter(adapter);
                        } else {
                            Utility.showToast(getActivity(), getString(R.string.data_not_Available));
                        }

                    } else {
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
