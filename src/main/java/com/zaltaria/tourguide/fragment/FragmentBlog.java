/*
 * Shows a paged list of blog posts fetched from TourGuideApi, ten per page. onCreateView attaches
 * a BlogAdapter and an EndlessRecyclerOnScrollListener. It then requests page 1 if a network is
 * available, or shows a toast otherwise. When the listener calls onLoadMore, the page number is
 * recorded, isIndex1 is cleared and getBlogs fetches that page. Page 1 replaces the adapter's
 * items, while later pages are appended.
 */
package com.zaltaria.tourguide.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.BlogAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.Blogs;
import com.zaltaria.tourguide.base.EndlessRecyclerOnScrollListener;
import com.zaltaria.tourguide.utils.Utility;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentBlog extends Fragment
{
    View v;
    RecyclerView recyclerView;
    List<Blogs.Blog> itemList = new ArrayList<Blogs.Blog>();
    static InputStream is = null;
    String json = "";
    HttpGet httpGet;
    ProgressDialog dialog;
    /**
     * Static, so one flag is shared by every instance; each request for a further page sets it to
     * false.
     */
    public static boolean isIndex1;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Last page number handed over by the scroll listener; it starts at 1 to match the first
     * request.
     */
    int currentpage = 1;
    BlogAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_blog, container, false);
        recyclerView = v.findViewById(R.id.recycler_view_blog);

        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        adapter = new BlogAdapter(getContext(), itemList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Created after the adapter is set, because onLoadMore calls getBlogs, which uses the
        // adapter.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                currentpage = current_page;
                isIndex1 = false;
                getBlogs(current_page);
            }
        };
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        if (Utility.IsInternetConnected(getContext())){
            getBlogs(1);
        }else {
            Toast.makeText(getContext(), "Please, check internet connection", Toast.LENGTH_SHORT).show();
        }

        return v;
    }

    /**
     * Requests one page of ten posts and merges the result into the adapter according to the page
     * number.
     */
    private void getBlogs(final int pageNumber)
    {
        if (pageNumber == 1){
            // A full progress dialog appears only for the first page; later pages rely on the
            // in-list footer instead.
            Utility.showCustomProgressDialog(getContext());
        }
        // For example, page 1 passes false, so only the dialog shows, while page 3 passes true, so
        // the load-more footer appears.
        adapter.showLoadMore((pageNumber != 1));

        TourGuideApi.getInstance().getBlogs(pageNumber, 10, new DataResponseListener() {

            @Override
            public void onData_SuccessfulResponse(String response) {
                // Both indicators are cleared before parsing, so they close even if the JSON
                // cannot be parsed.
                Utility.hideCustomProgressDialog();
                adapter.showLoadMore(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The raw JSON must carry the exact message "Blog List" and status "success";
                    // any other message is shown to the user as a toast.
                    if (jsonObject.get("message").equals("Blog List") && jsonObject.get("status").equals("success")){
                        Blogs blogs = new Gson().fromJson(response,Blogs.class);
                        // An empty page leaves the adapter untouched, so the list keeps what it
                        // already shows.
                        if (blogs.getStatus().equals("success") && blogs.getData().getBlogs().size() > 0)
                            if (pageNumber == 1){
                                // Page 1 replaces everything, so a fresh first load never
                                // duplicates earlier items.
                                adapter.replaceAll(blogs.getData().getBlogs());
                            } else {
                                adapter.addAll(blogs.getData().getBlogs());
                            }
                    }else {
                        Utility.showToast(getContext(),String.valueOf(jsonObject.get("message")));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onData_FailureResponse() {
                // On failure only the indicators are cleared; no message is shown and the list
                // stays as it was.
                adapter.showLoadMore(false);
                Utility.hideCustomProgressDialog();
            }
        });
    }
}
