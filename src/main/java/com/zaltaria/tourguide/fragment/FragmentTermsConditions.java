/*
 * Shows the terms and conditions the same way the privacy-policy screen shows its content. A
 * WebView loads the server's mobile terms page, while the termsandconditions API call fills the
 * title, subtitle and detail views. The response is parsed with the PrivacyPolicy model, so this
 * endpoint is read through the same title, detail and detailText shape. The text changes only when
 * the status is "success".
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

public class FragmentTermsConditions extends Fragment {

    AppCompatTextView txttitle,txtsubtitle,txtDetails;
    WebView termsConditionsWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_terms_and_conditions, container, false);

        txttitle = view.findViewById(R.id.txttitle);
        txtsubtitle = view.findViewById(R.id.txtsubtitle);
        txtDetails = view.findViewById(R.id.txtDetails);
        termsConditionsWebView = view.findViewById(R.id.webViewTermsAndCondition);
        // The page request carries is_mobile=true and loads on its own, alongside the API call
        // made in getData.
        termsConditionsWebView.loadUrl("https://tour-server.example/tourandtravels/public/terms-and-conditions?is_mobile=true");


        getData();

        return view;
    }

    /**
     * Fetches the terms through termsandconditions; the callback fills the views stored above.
     */
    private void getData() {
        TourGuideApi.getInstance().termsandconditions(new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "status" key throws a JSONException, which is caught below; any
                    // other status leaves the views untouched.
                    if (jsonObject.get("status").equals("success")){
                        // The terms response is mapped onto the PrivacyPolicy class, so its data
                        // must use the same field names for the getters to return values.
                        PrivacyPolicy privacyPolicy = new Gson().fromJson(response,PrivacyPolicy.class);
                        txttitle.setText(privacyPolicy.getData().getTitle());
                        // The subtitle and details are HTML rendered as styled text, while the
                        // title is set as plain text.
                        txtsubtitle.setText(Html.fromHtml(privacyPolicy.getData().getDetail()));
                        txtDetails.setText(Html.fromHtml(privacyPolicy.getData().getDetailText()));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failure is ignored: the views keep their layout defaults and the WebView content is
            // unaffected.
            @Override
            public void onData_FailureResponse() {

            }
        });
    }

}
