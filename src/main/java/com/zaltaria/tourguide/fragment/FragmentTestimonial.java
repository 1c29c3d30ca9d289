/*
 * Shows a paged list of testimonials from TourGuideApi, ten per request. onCreateView binds a
 * TestimonialAdapter, asks for page 1 right away, then adds an EndlessRecyclerOnScrollListener.
 * Its onLoadMore records the page, clears isIndex1 and requests that page. getTestimonial checks
 * connectivity on every call and shows a progress dialog for every request. Page 1 results replace
 * the list and later pages are appended; with no network, Utility's no-internet notice appears
 * instead.
 */
package com.zaltaria.tourguide.fragment;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.zaltaria.tourguide.adapter.TestimonialAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.AllTestimonial;
import com.zaltaria.tourguide.base.EndlessRecyclerOnScrollListener;
import com.zaltaria.tourguide.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentTestimonial extends Fragment
{
    RecyclerView recycler_view_testimonial;
    String language;
    List<AllTestimonial.Testimonial> itemList = new ArrayList<>();
    TestimonialAdapter adapter;
    int currentpage = 1;
    /**
     * Static, so the flag is shared by every instance; each load of a further page sets it to
     * false.
     */
    public static boolean isIndex1;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_testimonial, container, false);

        recycler_view_testimonial = view.findViewById(R.id.recycler_view_testimonial);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Language comes from the "Settings" preferences under "My_Lang" and defaults to an empty
        // string.
        language = sharedPreferences.getString("My_Lang", "");

        // Unlike the blog screen, the permissive thread policy is applied here without an API
        // level check.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        adapter = new TestimonialAdapter(getContext(), itemList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycler_view_testimonial.setLayoutManager(linearLayoutManager);
        recycler_view_testimonial.setAdapter(adapter);

        // Page 1 is requested before the scroll listener is added, so the first load does not wait
        // for any scrolling.
        getTestimonial(1);

        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                currentpage = current_page;
                isIndex1 = false;
                getTestimonial(current_page);
            }
        };
        recycler_view_testimonial.addOnScrollListener(endlessRecyclerOnScrollListener);

        return view;
    }

    /**
     * The callback reads pageNumber, which is effectively final, to choose between replacing and
     * appending results.
     */
    private void getTestimonial(int pageNumber){

        if (Utility.IsInternetConnected(getContext())){
            // The dialog shows for every page, so page 2 also blocks the screen; FragmentBlog uses
            // a footer indicator past page 1 instead.
            Utility.showCustomProgressDialog(getContext());
            TourGuideApi.getInstance().gettestimonials(pageNumber, 10, new DataResponseListener() {
                @Override
                public void onData_SuccessfulResponse(String response) {
                    // Hidden before parsing, so the dialog closes even when the JSON cannot be
                    // parsed.
                    Utility.hideCustomProgressDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only a response with message "All Testimonials" and status "success" is
                        // parsed; for anything else, the server's message is shown as a toast.
                        if (jsonObject.get("message").equals("All Testimonials") && jsonObject.get("status").equals("success")){
                            AllTestimonial testimonial = new Gson().fromJson(response,AllTestimonial.class);
                            // An empty page leaves the list unchanged; for example, a page that
                            // returns zero items adds nothing.
                            if (testimonial.getStatus().equals("success") && testimonial.getData().getTestimonials().size() > 0)
                                if (pageNumber == 1){
                                    // Page 1 replaces all items, so reloading the first page never
                                    // duplicates entries.
                                    adapter.replaceAll(testimonial.getData().getTestimonials());
                                } else {
                                    adapter.addAll(testimonial.getData().getTestimonials());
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
                    // Failure only closes the dialog; the list and currentpage stay as they were.
                    Utility.hideCustomProgressDialog();
                }
            });
        }else {
            // No request is made without Wi-Fi or mobile data; the user gets Utility's no-internet
            // notice instead.
            Utility.showNoInternetAvailable(getActivity());
        }
    }

}
