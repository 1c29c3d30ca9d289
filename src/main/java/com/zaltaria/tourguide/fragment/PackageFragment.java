/*
 * Shows travel packages in a paged list that grows as the user scrolls. The first page loads when
 * the fragment is both visible and resumed. Each later page is requested by the endless scroll
 * listener through fetchData with a page size of 10. Replies arrive through DataResponseListener.
 * Page 1 replaces the adapter's contents and later pages are appended, while a progress dialog or
 * the adapter's load-more footer shows the wait. itemList is handed to the adapter and is tested
 * for emptiness when the tab is shown.
 */
package com.zaltaria.tourguide.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.PackageAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.PackageList;
import com.zaltaria.tourguide.base.EndlessRecyclerOnScrollListener;
import com.zaltaria.tourguide.utils.CustomProgressDialog;
import com.zaltaria.tourguide.utils.Utility;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageFragment extends Fragment {
    static InputStream is;
    /**
     * Given to the adapter at creation; whether it is empty decides if showing the tab starts a
     * load.
     */
    private List<PackageList.Package> itemList = new ArrayList<>();
    private RecyclerView recylerPackage;
    PackageAdapter adapter;
    ProgressDialog dialog;
    long timestamp1, timestamp2;
    int inr;
    HttpGet httpGet;
    CustomProgressDialog progressDialog ;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    String json = "";
    String language;
    String imagekey;
    private boolean isVisible;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    /**
     * Static and shared by all instances; set to false on every load-more, and nothing here sets
     * it true.
     */
    public static boolean isIndex1;
    /**
     * Starts at 1 and afterwards holds the page number last passed to onLoadMore.
     */
    int currentpage = 1;


    /**
     * Loads only when the fragment is both resumed and visible and lists nothing yet, so coming
     * back to the tab keeps the pages already loaded. If the hint arrives before the view exists,
     * onCreateView loads page 1 instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isResumed() && isVisible && itemList.isEmpty()) {
            fetchData(currentpage);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_package, container, false);
        // Sets this thread's StrictMode policy to permit every operation, so disk or network work
        // on it is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        progressDialog = new CustomProgressDialog(getContext());

        recylerPackage = v.findViewById(R.id.recyclerviewpackagelist);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recylerPackage.setLayoutManager(linearLayoutManager);

        adapter = new PackageAdapter(getContext(), itemList);
        recylerPackage.setAdapter(adapter);
        // True only if a visible hint came before the view existed; page 1 is requested here
        // rather than currentpage.
        if (isVisible) {
            fetchData(1);
        }
        // The listener is attached after the first fetch has started, so scroll-driven pages begin
        // from whatever page number it reports next.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The last page asked for; showing the tab again asks for it only while the
                // list is still empty.
                currentpage = current_page;
                isIndex1 = false;
                fetchData(current_page);
            }
        };
        recylerPackage.addOnScrollListener(endlessRecyclerOnScrollListener);
        return v;
    }

    private void fetchData(final int currentPage) {
        // Without a connection nothing is requested and only the no-internet notice appears.
        if (Utility.isInternetAvailable(getActivity())) {
            // Page 1 shows the full-screen dialog, and later pages use the list footer instead:
            // page 1 gives showLoadMore(false), page 3 gives showLoadMore(true).
            if (currentPage == 1) {
                Utility.showCustomProgressDialog(getActivity());
            }
            adapter.showLoadMore(currentPage != 1);
            TourGuideApi.getInstance().getpackageList(
                    currentPage, 10, new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String result) {
                            // Both indicators are cleared before parsing, so they are gone even
                            // when the reply cannot be parsed.
                            Utility.hideCustomProgressDialog();
                            adapter.showLoadMore(false);
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Checks the raw JSON first: status must equal "success" and data
                                // must not print as "[]". A missing key throws JSONException,
                                // which is caught below.
                                if (jsonObject.get("status").equals("success") && !jsonObject.get("data").toString().equals("[]")) {
                                    PackageList packagelist = new Gson().fromJson(result, PackageList.class);
                                    // Re-checks the Gson-parsed copy; a success reply with zero
                                    // packages changes nothing and shows no message.
                                    if (packagelist.getStatus().equals("success") && packagelist.getData().getPackages().size() > 0) {
                                        // For example, page 1 replaces the whole list so a reload
                                        // cannot duplicate rows, while page 2 is appended after
                                        // the first 10.
                                        if (currentPage == 1) {
                                            adapter.replaceAll(packagelist.getData().getPackages());
                                        } else {
                                            adapter.addAll(packagelist.getData().getPackages());
                                        }
                                    }
                                } else if (isAdded()) {
                                    // A screen left before the reply shows no message.
                                    Utility.showToast(getContext(), String.valueOf(jsonObject.get("message")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onData_FailureResponse() {
                            // A failed call only clears the indicators; the list keeps what it had
                            // and no message is shown.
                            adapter.showLoadMore(false);
                            Utility.hideCustomProgressDialog();
                        }
                    });
        } else {
            Utility.showNoInternetAvailable(getActivity());
        }
    }
}
