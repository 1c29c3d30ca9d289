/*
 * Shows a paged list of blog posts in a vertical RecyclerView. onCreate connects a BlogAdapter to
 * itemList and asks for page 1 when a connection is present. An endless-scroll listener then
 * requests each later page as the user scrolls down. Every request asks TourGuideApi for ten
 * posts. A reply with message "Blog List" and status "success" goes to the adapter's replaceAll
 * for page 1 and to addAll for any other page.
 */
package com.zaltaria.tourguide;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltaria.tourguide.adapter.BlogAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.base.EndlessRecyclerOnScrollListener;
import com.zaltaria.tourguide.apiResponse.Blogs;
import com.zaltaria.tourguide.utils.Utility;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;

public class BlogActivity extends AppCompatActivity {

    Toolbar toolbar;
    String json = "";
    BlogAdapter adapter;
    String language;
    HttpGet httpGet;
    static InputStream is;
    RecyclerView recyclerView;
    List<Blogs.Blog> itemList = new ArrayList<>();
    ProgressDialog dialog;
    /**
     * Last page number passed in by the scroll listener; it starts at 1 to match the first request
     * made in onCreate.
     */
    int currentpage = 1;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Static, so one value is shared by every instance of this activity; it is set to false
     * whenever a further page is requested.
     */
    public static boolean isIndex1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);
        toolbar = findViewById(R.id.toolbarBlogTitle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recycler_view_blog);

        // The saved language code is read from the "Settings" preferences, falling back to the
        // given default when none is stored.
        SharedPreferences preferences = getSharedPreferences("Settings", MODE_PRIVATE);
        language = preferences.getString("My_Lang", "");
        // Permits all operations on this thread under StrictMode, so disk or network work here is
        // not reported as a policy violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BlogAdapter(this, itemList);
        recyclerView.setAdapter(adapter);
        // The listener gets the same layout manager as the list so it can tell when the last rows
        // come into view; onLoadMore then records the page and fetches it.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                currentpage = current_page;
                isIndex1 = false;
                getBlogs(current_page);
            }
        };
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // Without a connection only a toast appears and no first page is requested here.
        if (Utility.IsInternetConnected(BlogActivity.this)) {
            getBlogs(1);
        } else {
            Toast.makeText(this, "Please, check internet connection", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * The parameter shadows the currentpage field, so this method acts only on the page it is
     * given; the page size sent is fixed at 10.
     */
    private void getBlogs(int currentpage) {
        // The dialog is hidden first thing in both callbacks, so it is dismissed whether the
        // request succeeds or fails.
        Utility.showCustomProgressDialog(getApplicationContext());
        TourGuideApi.getInstance().getBlogs(currentpage, 10, new DataResponseListener() {
            @Override public void onData_SuccessfulResponse(String response) {
                Utility.hideCustomProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Both strings must match exactly; any other reply shows the server's message
                    // as a toast and leaves the list as it was.
                    if (jsonObject.get("message").equals("Blog List") && jsonObject.get("status").equals("success")) {
                        List<Blogs.Blog> blogs = new Gson().fromJson(response, Blogs.class).getData().getBlogs();
                        // An empty page changes nothing, so running past the end of the data
                        // neither clears nor appends rows.
                        if (blogs.size() > 0) {
                            // Page 1 replaces the list, so a repeated first load does not
                            // duplicate rows; later pages are appended after those already shown.
                            if (currentpage == 1) {
                                adapter.replaceAll(blogs);
                            } else {
                                adapter.addAll(blogs);
                            }
                        }
                    } else {
                        Utility.showToast(BlogActivity.this, String.valueOf(jsonObject.get("message")));
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing "message" or "status" key is only logged; the
                    // list stays unchanged.
                    e.printStackTrace();
                }
            }

            @Override public void onData_FailureResponse() {
                Utility.hideCustomProgressDialog();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
