/*
 * Shows a destination's title taken from the launching intent and warns when there is no network.
 * onCreate sets up the toolbar, looks up the views and reads the saved language. onResume calls
 * receiveData whenever the intent carries a SENDER_KEY string. receiveData sets the title, stores
 * the subcategory id, lifts StrictMode and toasts if IsInternetConnected reports no Wi-Fi or
 * mobile network.
 */
package com.zaltaria.tourguide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.model.DestinationDetailsData;

import java.io.InputStream;
import java.util.List;

import org.apache.http.client.methods.HttpGet;

public class DestinationDetailsActivity extends AppCompatActivity {

    Toolbar toolbarDestination;
    TextView txtDestinationTitle;
    String language;
    List<DestinationDetailsData> itemList;
    String destinationname;
    static InputStream is;
    int id;
    String json = "";
    int inr;
    HttpGet httpGet;
    RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_details);
        toolbarDestination = findViewById(R.id.toolbarDestinationName);
        setSupportActionBar(toolbarDestination);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //SHARE PREFERENCES
        SharedPreferences pref = getSharedPreferences("Settings", MODE_PRIVATE);
        // The language stored under "My_Lang" in "Settings", or an empty string if none was saved.
        language = pref.getString("My_Lang", "");
        recyclerView = findViewById(R.id.recycler_view_destination_Details);
        txtDestinationTitle = findViewById(R.id.txttitleDestinationCatname);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the title is set again each time the user returns. The
        // extras bundle must exist.
        if (getIntent().getExtras().getString("SENDER_KEY") != null) {
            receiveData();
        }
    }

    public void receiveData() {
        Intent intent = getIntent();
        destinationname = intent.getStringExtra("name");
        // A missing "subcategory_id" extra leaves id at 0.
        id = intent.getIntExtra("subcategory_id", 0);

        txtDestinationTitle.setText(destinationname);

        // permitAll removes all StrictMode checks for the current thread from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        if (!IsInternetConnected(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Please, check internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile. getActiveNetworkInfo gives
     * null when there is no default network, which yields false. Other types, such as Ethernet,
     * also yield false.
     */
    public boolean IsInternetConnected(Context c) {

        ConnectivityManager connectivityManager = (ConnectivityManager) c
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {

                    return true;

                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

                    return true;

                } else {
                    return false;
                }
            }
        }
        return false;

    }
}
