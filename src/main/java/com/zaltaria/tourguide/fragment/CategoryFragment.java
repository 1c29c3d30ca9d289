/*
 * Lists tour categories in a RecyclerView and fetches them from the API when the fragment becomes
 * visible. Visibility arrives through setUserVisibleHint, which may fire before or after the view
 * exists. The isVisible flag bridges the two cases: onCreateView fetches if the hint already said
 * visible, and a later hint fetches directly once the fragment is resumed. Displaydata shows a
 * progress dialog, requests the categories and, on a matching response, binds a CategoryAdapter
 * with a vertical LinearLayoutManager.
 */
package com.zaltaria.tourguide.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.CategoryAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.CategoriesResponse;
import com.zaltaria.tourguide.utils.Utility;

import java.io.InputStream;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends Fragment {
    View v;
    private RecyclerView recyclerView;
    String language;
    static InputStream is;
    HttpGet httpGet;
    ProgressDialog dialog;
    /**
     * Remembers the latest visibility hint so onCreateView can act on a hint that came before the
     * view existed.
     */
    private boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isVisible = isVisibleToUser;

        // The isResumed check stops a fetch before the view and recyclerView are set up. That case
        // is handled in onCreateView through isVisible instead.
        if (isResumed() && this.isVisible) {
            fetchData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_category, container, false);
        // Lifts all StrictMode thread-policy checks for the calling thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);

        // The language falls back to an empty string when "My_Lang" was never saved in the
        // "Settings" preferences.
        language = sharedPreferences.getString("My_Lang", "");
        recyclerView = v.findViewById(R.id.recycler_view_category);

        // Covers a visibility hint that arrived before the view was created. Becoming visible
        // again later fetches again through setUserVisibleHint, so the list reloads on each
        // visible transition.
        if (isVisible) {
            fetchData();
        }
        return v;
    }

    private void fetchData() {
        Log.e("TEST","Category Call");
        Displaydata();
    }

    private void Displaydata() {
        if (Utility.isInternetAvailable(getActivity())) {
            Utility.showCustomProgressDialog(getActivity());
            TourGuideApi.getInstance().getcategories(new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    // The dialog is hidden first in both callbacks, so a JSON parse error below
                    // cannot leave it on screen.
                    Utility.hideCustomProgressDialog();
                    try {
                        JSONObject jObj = new JSONObject(response);
                        // Both the message text and the status must match exactly. For example,
                        // status "success" with a different message still goes to the toast
                        // branch. A missing key makes get throw and skips the toast.
                        if (jObj.get("message").equals("All Categories") && jObj.get("status").equals("success")) {
                            CategoriesResponse categoriesResponse = new Gson().fromJson(response, CategoriesResponse.class);
                            // A successful response with an empty category list sets no adapter
                            // and shows no message, so the list stays as it was.
                            if (categoriesResponse.getStatus().equals("success") && categoriesResponse.getData().getCategories().size() > 0) {
                                CategoryAdapter categoryAdapter = new CategoryAdapter(getContext(), categoriesResponse.getData().getCategories());
                                LinearLayoutManager llm = new LinearLayoutManager(getContext());
                                recyclerView.setLayoutManager(llm);
                                recyclerView.setAdapter(categoryAdapter);
                            }
                        } else {
                            Utility.showToast(getContext(), String.valueOf(jObj.get("message")));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onData_FailureResponse() {
                    Utility.hideCustomProgressDialog();
                }
            });
        } else {
            // Without a connection no request is made and no progress dialog is shown.
            Utility.showNoInternetAvailable(getActivity());
        }

    }

}
