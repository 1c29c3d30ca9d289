/*
 * Lists VR videos in the user's language. onCreate sets a permissive thread policy, finds the
 * RecyclerView and starts Displaydata. Displaydata asks the Retrofit API for videos in the stored
 * My_Lang language, or English when none is stored. The callback turns each returned video into a
 * VrListData holding its title and file link, then hands the list to TourVrListAdapter in a
 * vertical list. The toolbar is set up after the request is queued; this works because Retrofit
 * delivers the callback later, not during Displaydata.
 */
package com.zaltaria.tourguide;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class TourVrVideoListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ProgressDialog dialog;
    /**
     * Rebuilt on every response that has a body; it stays null until the first one arrives.
     */
    List<VrListData> itemList;
    /**
     * The raw videos from the latest response, kept alongside the converted itemList.
     */
    List<VrViewListResponse.Video> videos;
    HttpGet httpGet;
    String language, json="";
    static InputStream is;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_vr_video_list);

        /** Allow network calls on the main thread */
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        recyclerView = findViewById(R.id.recycler_view_vr_list);
        Displaydata();

        toolbar = findViewById(R.id.toolbarToutVrVideo);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    private void Displaydata() {
        // Without a connection, no request is sent and Utility shows its no-internet notice
        // instead.
        if (Utility.isInternetAvailable(this)) {
            Utility.showCustomProgressDialog(this);
            String lang;
            // "en" is used only when the My_Lang key is absent from preferences.
            if(PrefsManager.containsKey("My_Lang")){
                lang = PrefsManager.readStringPrefsVal("My_Lang");
            }else{
                lang="en";
            }
            RestClient.getInstance().getApiInterface().vrviewlistresponse(lang).enqueue(new Callback<VrViewListResponse>() {
                @Override
                public void onResponse(Call<VrViewListResponse> call, Response<VrViewListResponse> response) {
                    Utility.hideCustomProgressDialog();
                    // A null body goes to the else branch and shows "Data Not Available"; a
                    // non-null body on an unsuccessful response shows nothing.
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            // A new list is built for each response, so calling this again
                            // replaces the rows rather than appending to them.
                            itemList = new ArrayList<>();
                            videos = response.body().getData().getVideos();
                            // Each video becomes one row, in server order, with its file used as
                            // the VR link; for example, three videos give three rows.
                            for (int i = 0; i < videos.size(); i++) {
                                VrListData tourVrVideoListModal = new VrListData();
                                tourVrVideoListModal.setTitle(videos.get(i).getTitle());
                                tourVrVideoListModal.setVrlink(videos.get(i).getFile());
                                itemList.add(tourVrVideoListModal);
                                Log.e("Response --->", videos.get(i).getTitle());
                                Log.e("Response --->", videos.get(i).getFile());
                            }
                            // The adapter and layout manager are only attached here, so the list
                            // stays empty until a response with a body arrives.
                            TourVrListAdapter tourVrListAdapter = new TourVrListAdapter(getApplicationContext(), itemList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(tourVrListAdapter);

                        }
                    } else {
                        Utility.showMessage(TourVrVideoListActivity.this, false, "Data Not Available");
                    }
                }

                @Override
                public void onFailure(Call<VrViewListResponse> call, Throwable t) {
                    // Retrofit calls this for network errors and for failures to read the
                    // response; the throwable's own message is shown as it is.
                    Utility.hideCustomProgressDialog();
                    Utility.showMessage(TourVrVideoListActivity.this, false, t.getMessage());
                }
            });
        } else {
            Utility.showNoInternetAvailable(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile. Any other network type, no
     * active network, or a missing ConnectivityManager gives false.
     */
    public boolean IsInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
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
