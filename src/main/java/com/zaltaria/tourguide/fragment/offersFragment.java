/*
 * Shows offers page by page, with endless scrolling. onCreateView binds an OffersAdapter to
 * itemList and attaches an EndlessRecyclerOnScrollListener whose onLoadMore stores the page number
 * and calls fetchdata. It then requests page 1 when a connection is available. fetchdata asks
 * TourGuideApi.getOffers for 10 offers per page, replaces the adapter contents for page 1 and
 * appends them for any later page. currentpage and the static isIndex1 are written from the scroll
 * callback.
 */
package com.zaltaria.tourguide.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.zaltaria.tourguide.adapter.OffersAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.AllOffers;
import com.zaltaria.tourguide.base.EndlessRecyclerOnScrollListener;
import com.zaltaria.tourguide.utils.Utility;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;

public class offersFragment extends Fragment {
    HttpGet httpGet;

    String imagekey;

    private List<AllOffers.Offer> itemList = new ArrayList<>();

    private RecyclerView recyclerView;

    OffersAdapter adapter;
    String json = "";
    static InputStream is;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    int currentpage = 1;
    long timestamp1;
    long timestamp2;
    String language;
    ProgressDialog dialog;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    public static boolean isIndex1 = false;
    private boolean isVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_offers, container, false);
        // permitAll applies to the calling thread's policy, so StrictMode reports no thread-policy
        // violations for work done on it from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        recyclerView = v.findViewById(R.id.recycler_view_offers);
        SharedPreferences pref = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
        language = pref.getString("My_Lang", "");

        adapter = new OffersAdapter(getContext(), itemList);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The listener shares layoutManager with the RecyclerView and reports the next page number
        // through onLoadMore.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                currentpage = current_page;
                // isIndex1 is static, so the value written here is seen by every instance of this
                // fragment.
                isIndex1 = false;
                fetchdata(current_page);
            }
        };

        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // With no connection, only a toast is shown and page 1 is never requested, but the scroll
        // listener stays attached.
        if (Utility.IsInternetConnected(getContext())) {
            fetchdata(1);
        } else {
            Toast.makeText(getContext(), getString(R.string.label_please_check_internet), Toast.LENGTH_SHORT).show();
        }
        return v;
    }

    /**
     * The page number starts at 1. Page 1 shows the blocking dialog and replaces the list. Later
     * pages show the adapter's load-more row and append.
     */
    private void fetchdata(final int pageNumber) {
        if (pageNumber == 1) {
            Utility.showCustomProgressDialog(getContext());
        }
        adapter.showLoadMore(pageNumber != 1);
        // The second argument is the page size, so each request asks for at most 10 offers.
        TourGuideApi.getInstance().getOffers(pageNumber, 10, new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(String responseFromAPi) {
                Utility.hideCustomProgressDialog();
                // The load-more row is hidden before parsing begins, so it also disappears when
                // the body fails to parse.
                adapter.showLoadMore(false);
                try {
                    JSONObject jsonObject = new JSONObject(responseFromAPi);
                    if (jsonObject.get("message").equals("All offers") && jsonObject.get("status").equals("success")) {
                        AllOffers allOffers = new Gson().fromJson(responseFromAPi, AllOffers.class);
                        // A success reply with no offers changes nothing and shows no toast, so
                        // scrolling past the last page quietly adds no rows.
                        if (allOffers.getStatus().equals("success") && allOffers.getData().getOffers().size() > 0) {
                            if (pageNumber == 1) {
                                // On page 1 the adapter replaces its contents, and on page 2 or
                                // later it appends; a refetch of page 1 does not stack duplicate
                                // rows.
                                adapter.replaceAll(allOffers.getData().getOffers());
                            } else {
                                adapter.addAll(allOffers.getData().getOffers());
                            }
                        }
                    } else {
                        // The server's "message" value becomes the toast text when either check
                        // fails.
                        Utility.showToast(getContext(), String.valueOf(jsonObject.get("message")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onData_FailureResponse() {
                // On failure both indicators are cleared. hideCustomProgressDialog runs for later
                // pages too, even though fetchdata opened no dialog for them.
                adapter.showLoadMore(false);
                Utility.hideCustomProgressDialog();
            }
        });
    }
}
