/*
 * Shows the team page. It fetches a reply from the team endpoint and fills a title, a subtitle and
 * a details text view. The reply is parsed with the PrivacyPolicy response type. Views are bound
 * in onCreateView before getData runs, because the callback writes into them.
 */
package com.zaltaria.tourguide.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.PrivacyPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class Team extends Fragment {
    AppCompatTextView txttitle, txtsubtitle, txtDetails;

    public Team() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_team, container, false);

        /* Init*/
        txttitle = v.findViewById(R.id.txttitle);
        txtsubtitle = v.findViewById(R.id.txtsubtitle);
        txtDetails = v.findViewById(R.id.txtDetails);
        // Called after the three views are bound, since the callback sets their text.
        getData();
        return v;
    }

    private void getData() {
        TourGuideApi.getInstance().team(new DataResponseListener() {
            // A failed call shows nothing, and the views keep their layout defaults.
            @Override
            public void onData_FailureResponse() {

            }

            @Override
            public void onData_SuccessfulResponse(String result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // Only a "success" status fills the views; any other status leaves them
                    // unchanged without a message.
                    if (jsonObject.get("status").equals("success")) {
                        PrivacyPolicy privacypolicy = new Gson().fromJson(result, PrivacyPolicy.class);
                        txttitle.setText(privacypolicy.getData().getTitle());
                        // The subtitle and details are rendered as HTML, while the title is set as
                        // plain text.
                        txtsubtitle.setText(Html.fromHtml(privacypolicy.getData().getDetail()));
                        txtDetails.setText(Html.fromHtml(privacypolicy.getData().getDetailText()));
                    }
                } catch (JSONException e) {
                    // Invalid JSON or a missing "status" key is only logged.
                    e.printStackTrace();
                }
            }
        });
    }
}
