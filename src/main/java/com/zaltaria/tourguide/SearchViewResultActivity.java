/*
 * Lists search categories fetched from the server, narrows them as the user types, and shows the
 * packages of a chosen category. Displaydata loads the categories into the list view and keeps
 * them in serchlist. Tapping an item, or submitting a matching name, copies that category's id,
 * parent id and name into fields that DisplayFilterdata then reads to request its packages. When
 * the packages arrive, the screen swaps the list and search box for a recycler view under a
 * toolbar titled with the category name. A submit made before the categories arrive finds an empty
 * list and only shows a toast.
 */
package com.zaltaria.tourguide;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltaria.tourguide.adapter.SearchListViewAdapter;
import com.zaltaria.tourguide.adapter.SearchPackageAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.SeachPackage;
import com.zaltaria.tourguide.apiResponse.SearchDataResponse;
import com.zaltaria.tourguide.apiResponse.SearchListDataResponse;
import com.zaltaria.tourguide.model.PackageListData;
import com.zaltaria.tourguide.model.SearchViewData;
import com.zaltaria.tourguide.utils.Utility;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchViewResultActivity extends AppCompatActivity implements  SearchView.OnQueryTextListener {

    HttpGet httpPost, httpGet;
    private Timer searchTask;
    ProgressDialog dialog;
    /**
     * Set from the chosen category just before each DisplayFilterdata call, which sends them as
     * its request arguments.
     */
    public int ids,parentid;

    String language;
    public static ArrayList<SearchViewData> arraylist;
    static InputStream is;
    ListView listView;
    String json = "";
    int inr;

    /**
     * Index in serchlist of the category whose name was submitted; onQueryTextSubmit sets it.
     */
    private int position;

    /**
     * Starts empty so that onQueryTextSubmit can size-check it before any reply; Displaydata
     * replaces it with the parsed categories.
     */
    private List<SearchDataResponse.Package> serchlist = new ArrayList<>();
    private List<PackageListData> itemListpackage;
    SearchListViewAdapter adapter;
    String text,searchName;
    SearchView searchView;

    List<SearchDataResponse.Package> getSearchView;

    List<SearchListDataResponse.Package> getSearchViewList;

    private Toolbar toolbar;
    TextView txttitleSearchList;

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_view_result);
        listView = findViewById(R.id.lv1);

        // Reads the saved language from the "Settings" file; it is empty when none is stored.
        SharedPreferences prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        language = prefs.getString("My_Lang", "");

        arraylist = new ArrayList<SearchViewData>();

        recyclerView = findViewById(R.id.recycler_view_search_data);
        toolbar = findViewById(R.id.toolbarSearchList);
        setSupportActionBar(toolbar);
        // Shows the up arrow, which onOptionsItemSelected handles; the built-in title is hidden
        // because txttitleSearchList carries the title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Lifts all StrictMode thread checks for the main thread, so disk or network calls made on
        // it are neither flagged nor penalised.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Displaydata();

        txttitleSearchList = findViewById(R.id.txttitleSearchList);


        searchView = findViewById(R.id.searchViewResult);
        searchView.setOnQueryTextListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void Displaydata() {

        TourGuideApi.getInstance().Searchcategories(new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(String allCategoryResponse) {
                try {
                    JSONObject object1 = new JSONObject(allCategoryResponse);
                    // The message must be "List of Category" and the status "success"; otherwise
                    // the server's message is shown as a toast. A reply missing either key throws
                    // JSONException, which is only printed, and the list stays empty.
                    if (object1.get("message").equals("List of Category") && object1.get("status").equals("success")) {
                        Gson gson = new Gson();

                        SearchDataResponse categories = gson.fromJson(allCategoryResponse, SearchDataResponse.class);
                        adapter = new SearchListViewAdapter(SearchViewResultActivity.this, categories.getPackages());
                        listView.setAdapter(adapter);


                        // Holds the same list the adapter was built from, so later lookups by name
                        // or position use the parsed categories.
                        serchlist = categories.getPackages();

                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    // The clicked position indexes serchlist directly to pick the
                                    // category passed to DisplayFilterdata.
                                    ids =    serchlist.get(position).getId();
                                    parentid = serchlist.get(position).getParentId();
                                    searchName = serchlist.get(position).getName();
                                    DisplayFilterdata();
                                }
                            });

                    }else {
                        Utility.showToast(getApplicationContext(), String.valueOf(object1.get("message")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A failed category request leaves the screen unchanged and shows no message.
            @Override
            public void onData_FailureResponse() {

            }
        });




    }

    /**
     * Requests packages for the current parentid and ids, so callers must set those fields, and
     * searchName for the title, before calling.
     */
    private void DisplayFilterdata() {

        TourGuideApi.getInstance().SearchListPackage(parentid,ids, new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(String json) {
                try {
                    Gson gson = new Gson();

                    SeachPackage searchPackage = gson.fromJson(json, SeachPackage.class);

                        // Switches from picking a category to showing results: the list and search
                        // box are hidden and the recycler and toolbar are shown. Nothing in this
                        // class switches back.
                        recyclerView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        searchView.setVisibility(View.GONE);
                        toolbar.setVisibility(View.VISIBLE);
                        txttitleSearchList.setText(searchName);


                    SearchPackageAdapter searchPackageAdapter = new SearchPackageAdapter(getApplicationContext(),searchPackage.getPackages());
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(searchPackageAdapter);

                }catch (Exception e){
                    // A parse failure in fromJson happens before the visibility switch, so after
                    // it is printed the category list stays in view.
                    e.printStackTrace();
                }

            }

            @Override
            public void onData_FailureResponse() {

            }
        });




    }



    /**
     * Finds the category whose name equals the query, ignoring case. The loop keeps the last
     * match, so with ["Beach", "Desert", "beach"] the query "BEACH" picks index 2.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        if(serchlist.size()>0) {
            position = 0;
            for (int i = 0; i < serchlist.size(); i++) {
                if (s.equalsIgnoreCase(serchlist.get(i).getName())) {
                    position = i;
                }
            }
            // position stays 0 when nothing matched, so the name is compared again to tell a real
            // match at index 0 from no match. For example, "Lake" against ["Beach"] ends in the
            // toast.
            if (s.equalsIgnoreCase(serchlist.get(position).getName())) {

                ids =  serchlist.get(position).getId();
                parentid =  serchlist.get(position).getParentId();
                searchName = serchlist.get(position).getName();

                DisplayFilterdata();

            } else {
                Toast.makeText(this, "Not Record", Toast.LENGTH_SHORT).show();

            }
        }else {
            Toast.makeText(this, "Not Record", Toast.LENGTH_SHORT).show();
        }
        // Returning false leaves SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        text = newText;
        // Filters the category list on every keystroke; text keeps the latest query. Before the
        // categories arrive there is no list to filter.
        if (adapter != null) {
            adapter.filter(text);
        }



        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()){
            // The up arrow enabled in onCreate finishes this activity, and the event still goes on
            // to the superclass.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
