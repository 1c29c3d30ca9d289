/*
 * Lists a package's itinerary entries, taken from the "itinerary" parcelable list in the fragment
 * arguments, through an ItineraryAdapter on a RecyclerView. onCreateView does everything in one
 * pass: it relaxes the thread policy, stores the language preference and the "id" argument in
 * fields, then binds the list. Unlike the hotels screen it shows no toast when offline.
 */
package com.zaltaria.tourguide.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.ItineraryAdapter;
import com.zaltaria.tourguide.apiResponse.SinglePackage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;

public class ItineraryFragment extends Fragment {

    static InputStream is;
    HttpGet httpGet;
    String json = "";
    public int id;

    private RecyclerView recyclerItinerary;
    /**
     * Holds an empty list only until onCreateView replaces it with the argument list, which is
     * null if "itinerary" is absent.
     */
    List<SinglePackage.Itinerary> itemList=new ArrayList<>();

    ProgressDialog dialog;
    String language;

    long timestamp1;
    long timestamp2;


    View v;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v=inflater.inflate(R.layout.fragment_itinerary, container, false);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // From here on, main-thread network and disk access go unreported.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        language = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_Lang", "");
        recyclerItinerary= v.findViewById(R.id.recyclerviewItinerary);
        // The caller must supply arguments with "id" and "itinerary"; without a Bundle the next
        // line throws.
        Bundle bundle=this.getArguments();
        id=bundle.getInt("id");
        itemList=bundle.getParcelableArrayList("itinerary");
        ItineraryAdapter itineraryAdapter= new ItineraryAdapter(getContext(),itemList);
        // Given only a context, this manager stacks items vertically from the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerItinerary.setLayoutManager(linearLayoutManager);
        recyclerItinerary.setAdapter(itineraryAdapter);

        return v;
    }

    /**
     * Check for network connectivity (Wi-Fi or mobile).
     */
    public boolean IsInternetConnected(Context context) {
        // True only when an active network exists and its type is Wi-Fi or mobile.
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {

            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
        }
        return false;
    }

}
