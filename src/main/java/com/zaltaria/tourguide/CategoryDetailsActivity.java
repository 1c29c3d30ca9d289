/*
 * Shows a list of tour packages for a category and subcategory. onCreate sets up the toolbar and
 * binds an empty adapter to the list. If the intent carries a SENDER_KEY string, it fills the
 * title and ids from the intent. It then requests the filtered packages. On success, a new adapter
 * built from the response replaces the empty one. A false status or a null package list toasts the
 * server message instead.
 */
package com.zaltaria.tourguide;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltaria.tourguide.adapter.CategoryDetailsAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.GetFilterPackageResponse;
import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailsActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    Toolbar toolbarCategory;
    TextView txtSubCatTitle;
    String language;

    List<GetFilterPackageResponse.Package> itemList = new ArrayList<>();

    private CategoryDetailsAdapter adapter;

    int cate_id;
    int sub_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details);

        // permitAll lifts every StrictMode check for the main thread, so blocking work done on it
        // is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        //TOOL BAR
        toolbarCategory = findViewById(R.id.toolbarSubCatName);
        setSupportActionBar(toolbarCategory);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        recyclerView = findViewById(R.id.recycler_view_category_Details);

        //SHARE PREFERENCES
        SharedPreferences pref = getSharedPreferences("Settings", MODE_PRIVATE);
        // Reads the language saved under "My_Lang" in the "Settings" preferences; it is an empty
        // string when nothing was saved.
        language = pref.getString("My_Lang", "");

        txtSubCatTitle = findViewById(R.id.txttitleSubCatname);

        LinearLayoutManager layoutManager = new LinearLayoutManager(CategoryDetailsActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that changes to the adapter's content do not change the view's own
        // size, so it can skip relayout of itself.
        recyclerView.setHasFixedSize(true);

        // itemList is never filled, so this adapter only keeps the list bound until the response
        // arrives.
        adapter = new CategoryDetailsAdapter(CategoryDetailsActivity.this, itemList);
        recyclerView.setAdapter(adapter);

        // The extras bundle must exist. The title and ids are read only when it holds a SENDER_KEY
        // string.
        if (getIntent().getExtras().getString("SENDER_KEY") != null) {
            receiveData();
        }

        GetFilterPackage();
    }

    public void receiveData() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        // Missing "id" or "Category_id" extras leave the ids at 0.
        sub_id = intent.getIntExtra("id", 0);
        cate_id = intent.getIntExtra("Category_id", 0);
        Log.d("c_id", String.valueOf(cate_id));
        Log.d("s_id", String.valueOf(sub_id));
        txtSubCatTitle.setText(name);
    }

    private void GetFilterPackage() {
        // When offline, nothing is requested and no message is shown, so the list stays empty.
        if (Utility.isInternetAvailable(CategoryDetailsActivity.this)) {
            Utility.showCustomProgressDialog(CategoryDetailsActivity.this);
            // The ids sent come from the PrefsManager keys CATEGORY_ID and SUBCATEGORY_ID, not
            // from cate_id and sub_id read from the intent.
            TourGuideApi.getInstance().getFilterPackage(PrefsManager.readIntPrefsVal("CATEGORY_ID"), PrefsManager.readIntPrefsVal("SUBCATEGORY_ID"), new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    // The dialog is hidden before parsing, so it closes on every success-path
                    // outcome.
                    Utility.hideCustomProgressDialog();
                    GetFilterPackageResponse getFilterPackageResponse = new Gson().fromJson(response, GetFilterPackageResponse.class);
                    if (getFilterPackageResponse.getStatus()) {
                        if (getFilterPackageResponse.getPackages() != null) {
                            // A fresh adapter and layout manager replace those set in onCreate.
                            // The adapter field still holds the empty one.
                            CategoryDetailsAdapter adapter = new CategoryDetailsAdapter(CategoryDetailsActivity.this, getFilterPackageResponse.getPackages());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(CategoryDetailsActivity.this);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            Utility.showToast(CategoryDetailsActivity.this, getFilterPackageResponse.getMessage());
                        }
                    } else {
                        Utility.showToast(CategoryDetailsActivity.this, getFilterPackageResponse.getMessage());
                    }
                }

                @Override
                public void onData_FailureResponse() {
                    // A failed request only closes the dialog and leaves the empty list in place.
                    Utility.hideCustomProgressDialog();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up closes this screen. The call still falls through to super, which returns the
            // result for the item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
