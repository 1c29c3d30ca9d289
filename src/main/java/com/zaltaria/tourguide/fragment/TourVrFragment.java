/*
 * Lists tour VR videos. Displaydata asks the Retrofit API for the video list in the stored
 * language. It turns each returned video into a VrListData holding its title and file link, and
 * sets a new TourVrListAdapter on the RecyclerView. A progress dialog is shown while the call
 * runs, and errors appear as messages. IsInternetConnected is a separate connectivity check by
 * network type.
 */
package com.zaltaria.tourguide.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.TourVrListAdapter;
import com.zaltaria.tourguide.api.RestClient;
import com.zaltaria.tourguide.apiResponse.VrViewListResponse;
import com.zaltaria.tourguide.model.VrListData;
import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TourVrFragment extends Fragment {

    static InputStream is;
    ProgressDialog dialog;
    HttpGet httpGet;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    String json = "";
    String language;

    RecyclerView recyclerView;
    View v;
    List<VrListData> itemList;
    /**
     * Holds the raw video list from the most recent response.
     */
    List<VrViewListResponse.Video> videos;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_tour_vr, container, false);
        // Sets this thread's StrictMode policy to permit every operation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        recyclerView = v.findViewById(R.id.recycler_view_vr_list);

        Displaydata();

        return v;
    }

    private void Displaydata() {
        if (Utility.isInternetAvailable(getActivity())) {
            Utility.showCustomProgressDialog(getActivity());
            // Uses "en" unless a "My_Lang" preference is stored, in which case that value is sent.
            String language = "en";
            if (PrefsManager.containsKey("My_Lang")) {
                language = PrefsManager.readStringPrefsVal("My_Lang");
            }
            // Asynchronous: the callbacks below run later, after onCreateView has already returned
            // the view.
            RestClient.getInstance().getApiInterface().vrviewlistresponse(language).enqueue(new Callback<VrViewListResponse>() {
                @Override
                public void onResponse(Call<VrViewListResponse> call, Response<VrViewListResponse> response) {
                    Utility.hideCustomProgressDialog();

                    // A null body shows "Data Not Available"; a non-null body from an unsuccessful
                    // response shows nothing.
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            // Rebuilt on each response, so the list holds exactly one entry per
                            // returned video, in the same order.
                            itemList = new ArrayList<>();

                            /*settting the response*/

                            videos = response.body().getData().getVideos();

                            for (int i = 0; i < videos.size(); i++) {
                                VrListData vrListData = new VrListData();
                                vrListData.setTitle(videos.get(i).getTitle());
                                vrListData.setVrlink(videos.get(i).getFile());
                                itemList.add(vrListData);

                                // Logs each title and file at error level.
                                Log.e("Response --->", videos.get(i).getTitle());
                                Log.e("Response --->", videos.get(i).getFile());
                            }

                            TourVrListAdapter adapter = new TourVrListAdapter(getContext(), itemList);
                            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(adapter);
                        }
                    } else {
                        Utility.showMessage(getActivity(), false, "Data Not Available");
                    }
                }

                @Override
                public void onFailure(Call<VrViewListResponse> call, Throwable t) {
                    //dismiss the progress bar
                    Utility.hideCustomProgressDialog();
                    // Shows the throwable's message, after the dialog has been dismissed.
                    Utility.showMessage(getActivity(), false, t.getMessage());
                }
            });
        } else {
            Utility.showNoInternetAvailable(getActivity());
        }

    }

    /**
     * Returns true only when there is an active network of Wi-Fi or mobile type. No connectivity
     * service, no active network, or any other network type gives false.
     */
    public boolean IsInternetConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            if (activeNetwork != null) { // connected to the internet
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // connected to wifi
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // connected to the mobile provider's data plan
                    return true;
                }
            }
        }
        return false;
    }
}
