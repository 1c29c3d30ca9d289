/*
 * Shows a package's hotels in a vertical list built only from the fragment arguments. onCreateView
 * reads the int "id" and the parcelable "hotels" list, hands that list to a HotelsAdapter and
 * attaches it to the RecyclerView. The saved "My_Lang" preference and the id are stored in fields
 * but do not change what is drawn. Connectivity is checked last, so an offline device still sees
 * the passed hotels, plus a short toast.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.HotelsAdapter;
import com.zaltaria.tourguide.apiResponse.SinglePackage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;

public class HotelsFragment extends Fragment {
    List<SinglePackage.Hotel> itemfacility;

    static InputStream is;
    HttpGet httpGet;
    String json = "";
    public int id;

    ProgressDialog dialog;

    TextView txtoverview;
    private RecyclerView recyclerHotels;
    /**
     * The empty list is replaced in onCreateView by the one from the arguments, which is null when
     * the "hotels" key is absent.
     */
    List<SinglePackage.Hotel> itemList = new ArrayList<>();

    String language;

    long timestamp1;
    long timestamp2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_hotels, container, false);
        // permitAll lets the main thread do network and disk work without StrictMode reporting it;
        // on Gingerbread and below the thread policy is left unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        recyclerHotels= view.findViewById(R.id.recyclerviewHotels);
        language = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_Lang", "");
        // The caller must set arguments holding "id" and "hotels"; with no arguments getArguments
        // returns null and the next line throws.
        Bundle bundle=this.getArguments();
        id=bundle.getInt("id");
        itemList=bundle.getParcelableArrayList("hotels");
        HotelsAdapter hotelsAdapter=new HotelsAdapter(getContext(),itemList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerHotels.setLayoutManager(linearLayoutManager);
        recyclerHotels.setAdapter(hotelsAdapter);

        if (!IsInternetConnected(getContext())) {
            Toast.makeText(getContext(),"Please, check internet connection",Toast.LENGTH_SHORT).show();

        }
        return view;
    }

    /**
     * Check for network connectivity (Wi-Fi or mobile).
     */
    public boolean IsInternetConnected(Context context) {
        // Returns true only for an active network of type Wi-Fi or mobile; a null manager, no
        // active network, or any other type such as Ethernet gives false.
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
