/*
 * Shows the server's filter groups with checkable options and turns the checked ones into a JSON
 * selection. AllFilterdata loads the groups into itemList and binds a FilterAdapter to it. The
 * adapter and this activity then share the same option objects and their checked flags. The filter
 * button builds mMainArray from those flags. click saves the array as a string preference under
 * FILTER and opens FilterdataActivity. Reset clears both the adapter's state and the flags.
 */
package com.zaltaria.tourguide;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltaria.tourguide.adapter.FilterAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.SearchListDataResponse;
import com.zaltaria.tourguide.interfaceclick.listItemClick;
import com.zaltaria.tourguide.model.AllFilter;
import com.zaltaria.tourguide.model.CheckBoxFilterListData;
import com.zaltaria.tourguide.model.FilterListData;
import com.zaltaria.tourguide.model.PackageListData;
import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterActivity extends AppCompatActivity implements View.OnClickListener {

    HttpGet httpGet;
    private Toolbar toolbarFilter;
    private TextView txtTitleReset;
    Button btnfilter;
    private FilterAdapter adapter;
    List<AllFilter.Filter> itemList = new ArrayList<>();
    private TextView txtNoDataMess;
    private JSONArray mMainArray;
    private List<PackageListData> packageiteamlist;
    RecyclerView recyclerView;
    ProgressDialog dialog;
    private int i;
    List<FilterListData> filter = new ArrayList<>();
    int inr;
    String json = "";
    String language;
    List<SearchListDataResponse.Package> getSearchViewList;
    List<CheckBoxFilterListData> mStrings;
    static InputStream is;
    public int filterid;
    public int optionid;
    listItemClick mainItemClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        //SHARE PREFERENCES
        SharedPreferences pref = getSharedPreferences("Settings", MODE_PRIVATE);
        language = pref.getString("My_Lang", "");

        recyclerView = findViewById(R.id.recycler_view_filter);

        btnfilter = findViewById(R.id.btnFilter);
        btnfilter.setOnClickListener(this);
        txtTitleReset = findViewById(R.id.txttitleReset);
        txtTitleReset.setOnClickListener(this);

        toolbarFilter = findViewById(R.id.toolbarFilter);
        setSupportActionBar(toolbarFilter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        txtNoDataMess = findViewById(R.id.txtNoDataFilterMess);

        AllFilterdata();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFilter:
                // A new array is built on each press, so selections from an earlier press do not
                // carry over.
                mMainArray = new JSONArray();

                // One object per filter: filter id -> array of checked option ids
                for (int i = 0; i < itemList.size(); i++) {
                    JSONArray jsonarray = new JSONArray();

                    for (int j = 0; j < itemList.get(i).getOptions().size(); j++) {
                        if (itemList.get(i).getOptions().get(j).isChecked()) {
                            jsonarray.put(itemList.get(i).getOptions().get(j).getId());
                        }

                    }
                    try {
                        // Filters with nothing checked are left out. For example, filter "3" with
                        // options 7 and 9 checked gives [{"3":[7,9]}], and nothing else is added
                        // if no other filter has a checked option.
                        if (jsonarray.length() > 0) {
                            JSONObject filterSelection = new JSONObject();
                            // The filter id is used as the object key. A null id makes put throw
                            // JSONException, and that filter is then skipped after the stack trace
                            // is printed.
                            filterSelection.put(itemList.get(i).getId(), jsonarray);
                            mMainArray.put(filterSelection);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.e("Selection:-", mMainArray.toString());
                click();
                break;

            case R.id.txttitleReset:
                // Clears the adapter's state and then the option objects, so the next filter press
                // finds nothing checked. Before the filters arrive there is no adapter yet.
                if (adapter != null) {
                    adapter.unselectAll();
                }
                unSelectAll();
                break;
        }
    }

    /**
     * Only options that are currently checked are changed, and each is set to unchecked.
     */
    private void unSelectAll() {
        for (int i = 0; i < itemList.size(); i++) {
            for (int j = 0; j < itemList.get(i).getOptions().size(); j++) {
                if (itemList.get(i).getOptions().get(j).isChecked()) {
                    itemList.get(i).getOptions().get(j).setChecked(false);
                }
            }
        }
    }

    private void click() {
        // An empty selection is not saved; the user gets a "select one" toast and stays on this
        // screen.
        if (mMainArray.length() > 0) {
            // The array is saved as its JSON text, which replaces any earlier FILTER value.
            PrefsManager.savePrefsVal("FILTER", String.valueOf(mMainArray));

            startActivity(new Intent(FilterActivity.this, FilterdataActivity.class));
        } else {
            Utility.showToast(FilterActivity.this, getString(R.string.msg_please_select_anyone));
        }
    }

    listItemClick mItemClickListener = new listItemClick() {
        @Override
        public void listItemClick(int groupPosition, int optionPosition, boolean isChecked) {
        }
    };

    //PackageFilter data
    private void AllFilterdata() {
        // The failure callback is empty, so a failed request leaves the list blank and shows no
        // message.
        TourGuideApi.getInstance().GetAllFilter(new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(String response) {
                JSONObject obj;
                try {
                    obj = new JSONObject(response);
                    // Both strings must match exactly. If either key is missing, get throws
                    // JSONException, which is caught below and only printed.
                    if (obj.get("message").equals("All Filters") && obj.get("status").equals("success")) {

                        AllFilter allfilter = new Gson().fromJson(response, AllFilter.class);
                        // itemList is replaced by the parsed filters. From here the adapter,
                        // onClick and unSelectAll all work on the same objects.
                        itemList = allfilter.getData().getFilters();

                        adapter = new FilterAdapter(getApplicationContext(), itemList, mItemClickListener);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                    } else {
                        // Any other message or status is toasted with the server's message text.
                        Utility.showToast(getApplicationContext(), String.valueOf(obj.get("message")));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onData_FailureResponse() {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up closes this screen; the call then falls through to super for the return value.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
