/*
 * Shows the travel packages that match a filter string kept in preferences under "FILTER".
 * onCreate sets up a toolbar with an up arrow but no title, reads the filter once, finds the list
 * view and then calls Filter(). Filter() sends the filter to TourGuideApi, parses the JSON reply
 * into ApplyFilter and binds its packages to the RecyclerView through CategoryHotelTypeAdapter. A
 * toast is shown when the reply has a false status or no packages, and a no-internet notice when
 * there is no connection.
 */
package com.zaltaria.tourguide;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltaria.tourguide.adapter.CategoryHotelTypeAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.ApplyFilter;
import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;

import java.util.List;

public class FilterdataActivity extends AppCompatActivity {

    Toolbar toolbarCategory;
    String filter;
    RecyclerView rv_filterdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filterdata);
        toolbarCategory = findViewById(R.id.toolbarSubCatName);
        setSupportActionBar(toolbarCategory);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Read once here, before Filter() runs, and passed unchanged to the request; a later
        // change to the preference has no effect until the activity is created again.
        filter = PrefsManager.readStringPrefsVal("FILTER");

        rv_filterdata = findViewById(R.id.rv_filterdata);

        // Called last because the success callback uses rv_filterdata, which must already be
        // found.
        Filter();
    }

    /**
     * The progress dialog appears only when a request is sent, so both callbacks hide it; without
     * internet no request is sent and no dialog is opened.
     */
    private void Filter() {
        if (Utility.isInternetAvailable(this)) {
            Utility.showCustomProgressDialog(this);
            TourGuideApi.getInstance().Filterdata(filter, new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    Utility.hideCustomProgressDialog();
                    Gson gson = new Gson();
                    ApplyFilter applyFilter = gson.fromJson(response, ApplyFilter.class);
                    // A false status shows the server's own message and leaves the list without an
                    // adapter.
                    if (applyFilter.getStatus()) {
                        if (applyFilter.getPackages().size() > 0) {
                            List<ApplyFilter.Package> packages = applyFilter.getPackages();
                            // A new adapter and layout manager are built on each successful reply,
                            // replacing any earlier list.
                            CategoryHotelTypeAdapter adapter = new CategoryHotelTypeAdapter(FilterdataActivity.this, packages);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(FilterdataActivity.this);
                            rv_filterdata.setLayoutManager(layoutManager);
                            rv_filterdata.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            Utility.showToast(FilterdataActivity.this, getString(R.string.data_not_Available));
                        }
                    } else {
                        Utility.showToast(FilterdataActivity.this, applyFilter.getMessage());
                    }
                }

                @Override
                public void onData_FailureResponse() {
                    Utility.hideCustomProgressDialog();
                }
            });
        } else {
            Utility.showNoInternetAvailable(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes this screen, but the method still returns the result of the
            // parent implementation.
            case android.R.id.home:
                FilterdataActivity.this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
