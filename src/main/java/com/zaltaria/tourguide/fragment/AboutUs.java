/*
 * Shows the "about us" screen in two ways. It loads a web page into a WebView and, in parallel,
 * fetches structured about-us content from the API. On a "success" response, it parses the content
 * with the PrivacyPolicy model and fills the title, subtitle and detail text views. The views must
 * be bound in onCreateView before getData runs, because the callback writes into them.
 */
package com.zaltaria.tourguide.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.PrivacyPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUs extends Fragment {
    AppCompatTextView txttitle, txtsubtitle, txtDetails;
    WebView aboutUsWebView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        txttitle = view.findViewById(R.id.txttitle);
        txtsubtitle = view.findViewById(R.id.txtsubtitle);
        txtDetails = view.findViewById(R.id.txtDetails);
        aboutUsWebView = view.findViewById(R.id.webViewAboutUs);
        // The page loads independently of the API call below. Its result does not depend on
        // getData.
        aboutUsWebView.loadUrl("https://tourguide.example/tourandtravels/public/about-us?is_mobile=true");
        // Called only after the text views are bound, since the success callback sets their text.
        getData();
        return view;
    }

    private void getData() {
        TourGuideApi.getInstance().aboutus(new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // If "status" is absent, get throws JSONException, which is caught below. Any
                    // status other than "success" leaves the views unchanged.
                    if (jObj.get("status").equals("success")) {
                        PrivacyPolicy aboutUs = new Gson().fromJson(response, PrivacyPolicy.class);
                        txttitle.setText(aboutUs.getData().getTitle());
                        // Html.fromHtml renders HTML markup in the detail fields as styled text
                        // rather than raw tags.
                        txtsubtitle.setText(Html.fromHtml(aboutUs.getData().getDetail()));
                        txtDetails.setText(Html.fromHtml(aboutUs.getData().getDetailText()));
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
}
