/*
 * Shows the privacy policy in two ways at once. A WebView loads the server's mobile privacy-policy
 * page, while a separate TourGuideApi call fills the title, subtitle and detail text views. The
 * views are stored in fields before getData runs, because the callback writes into them later.
 * Only a response with status "success" updates the text; a failure or a JSON error leaves the
 * views as inflated.
 */
package com.zaltaria.tourguide.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.PrivacyPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPrivacyPolicy extends Fragment {

    AppCompatTextView txttitle,txtsubtitle,txtDetails;
    WebView privacyPolicyWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_privacy_policy, container, false);

        txttitle = view.findViewById(R.id.txttitle);
        txtsubtitle = view.findViewById(R.id.txtsubtitle);
        txtDetails = view.findViewById(R.id.txtDetails);
        privacyPolicyWebView = view.findViewById(R.id.webViewPrivacyPolicy);
        // The page request carries is_mobile=true and loads on its own, independent of the API
        // call below.
        privacyPolicyWebView.loadUrl("https://tour-server.example/tourandtravels/public/privacy-policy?is_mobile=true");

        getData();

        return view;
    }

    /**
     * Fetches the policy through privacypolicy and writes the parsed fields into the three text
     * views.
     */
    private void getData() {
        TourGuideApi.getInstance().privacypolicy(new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "status" key makes get throw a JSONException, which is caught
                    // below; any value other than "success" skips the update.
                    if (jsonObject.get("status").equals("success")){
                        PrivacyPolicy privacyPolicy = new Gson().fromJson(response,PrivacyPolicy.class);
                        txttitle.setText(privacyPolicy.getData().getTitle());
                        // The detail and detailText fields are HTML converted into styled text,
                        // while the title is set as plain text.
                        txtsubtitle.setText(Html.fromHtml(privacyPolicy.getData().getDetail()));
                        txtDetails.setText(Html.fromHtml(privacyPolicy.getData().getDetailText()));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failure is ignored: the text views keep their layout defaults and the WebView still
            // shows its page.
            @Override
            public void onData_FailureResponse() {

            }
        });
    }

}
