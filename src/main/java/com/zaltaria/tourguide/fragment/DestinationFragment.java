/*
 * Loads destination categories from TourGuideApi and shows them in a vertical list once the
 * fragment is visible. setUserVisibleHint records visibility and fetches when the fragment is
 * already resumed. onCreateView fetches when visibility was set before the view existed. Both
 * paths go through fetchData, which checks connectivity, shows a progress dialog and, on a success
 * response with the expected message, binds a DestinationDomesticAdapter to
 * recyclerViewinternational.
 */
package com.zaltaria.tourguide.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.DestinationDomesticAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.CategoriesResponse;
import com.zaltaria.tourguide.model.DestinationCountryData;
import com.zaltaria.tourguide.model.DestinationData;
import com.zaltaria.tourguide.utils.Utility;

import java.io.InputStream;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;

public class DestinationFragment extends Fragment {
    private RecyclerView recyclerViewdomestic, recyclerViewinternational;
    List<DestinationCountryData> itemList;
    String json = "";
    InputStream is = null;
    HttpGet httpGet;
    ProgressDialog dialog;
    View v;
    String language;
    private List<DestinationData> destinationDataList;
    /**
     * Last value passed to setUserVisibleHint; false until the first hint arrives.
     */
    private boolean isVisible;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // load only when the fragment is resumed and shown to the user
        if (isResumed()) {
            if (isVisible) {
                 fetchData();
            }
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_destination, container, false);
        // permitAll lifts StrictMode checks for the current thread, which for onCreateView is the
        // main thread. The policy stays in force for every later operation on that thread, not
        // just this fragment's.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Read from the Settings preferences under My_Lang; an empty string is returned when the
        // key is unset.
        language = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_Lang", "");
        recyclerViewinternational = v.findViewById(R.id.recycler_view_destination_international);
        if (isVisible) {
            fetchData();
        }
        return v;
    }

    private void fetchData() {

        if (Utility.isInternetAvailable(getActivity())) {
            Utility.showCustomProgressDialog(getActivity());
            TourGuideApi.getInstance().getDestination(new DataResponseListener() {

                @Override
                public void onData_SuccessfulResponse(String stringResponse) {
                    // The progress dialog is hidden first in both callbacks, so it closes even
                    // when parsing fails afterwards.
                    Utility.hideCustomProgressDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(stringResponse);
                        // get throws JSONException if either key is missing, and the catch below
                        // handles it. A body with both keys but other values shows its message as
                        // a toast.
                        if (jsonObject.get("message").equals("All Categories") && jsonObject.get("status").equals("success")) {
                            Gson gson = new Gson();
                            CategoriesResponse categoriesResponse = gson.fromJson(stringResponse, CategoriesResponse.class);
                            if (categoriesResponse.getStatus().equals("success")) {
                                // An empty category list leaves the recycler as it was, either
                                // without an adapter or with the one from an earlier fetch.
                                if (categoriesResponse.getData().getCategories().size() > 0) {
                                    DestinationDomesticAdapter adapter = new DestinationDomesticAdapter(getContext(), categoriesResponse.getData().getCategories());
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                                            (getContext(), LinearLayoutManager.VERTICAL, false);
                                    recyclerViewinternational.setLayoutManager(linearLayoutManager);
                                    recyclerViewinternational.setAdapter(adapter);
                                }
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
        } else {
            // Without connectivity no request is made and the progress dialog is never shown.
            Utility.showNoInternetAvailable(getActivity());
        }
    }
}
