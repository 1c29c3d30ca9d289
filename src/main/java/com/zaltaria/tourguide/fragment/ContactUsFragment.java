/*
 * Builds a contact screen from three sources: a web page loaded into a WebView, title and detail
 * text fetched through TourGuideApi, and a map with one fixed marker. onCreateView binds the
 * views, starts the page load, the text request and the asynchronous map request, then returns the
 * inflated view. The text and the map fill in later through callbacks. googleMap holds the map
 * only after onMapReady has run.
 */
package com.zaltaria.tourguide.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.PrivacyPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsFragment extends Fragment implements OnMapReadyCallback {

    public GoogleMap googleMap;
    AppCompatTextView txttitle, txtsubtitle, txtDetails;
    WebView webViewContactUs;
    View v;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_contact_us, container, false);
        txttitle = v.findViewById(R.id.txttitle);
        txtsubtitle = v.findViewById(R.id.txtsubtitle);
        txtDetails = v.findViewById(R.id.txtDetails);
        webViewContactUs = v.findViewById(R.id.webViewContactUs);
        String url = "https://tourguide.example/tourandtravels/public/contact-us?is_mobile=true";
        webViewContactUs.loadUrl(url);
        // The callback writes into the text views bound just above, so they must be looked up
        // before this request starts.
        getData();
        setUpMapIfNeeded();
        return v;
    }

    /**
     * googleMap stays null until onMapReady stores it, so each call made before then requests the
     * map again. The layout must hold a SupportMapFragment with id mapload among the child
     * fragments; otherwise the lookup yields null and the call throws.
     */
    public void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (googleMap == null) {
            ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapload))
                    .getMapAsync(this);
        }
    }

    private void getData() {
        TourGuideApi.getInstance().contactus(new DataResponseListener() {
            @Override
            public void onData_SuccessfulResponse(String stringResponse) {
                try {
                    JSONObject jsonObject = new JSONObject(stringResponse);
                    // A response without a status key makes get throw JSONException, which is
                    // caught and printed. Any status other than success leaves the views
                    // unchanged. A success body is parsed a second time with Gson into
                    // PrivacyPolicy to reach the title and detail fields.
                    if (jsonObject.get("status").equals("success")) {
                        Gson gson = new Gson();
                        PrivacyPolicy privacyPolicy = gson.fromJson(stringResponse, PrivacyPolicy.class);
                        txttitle.setText(privacyPolicy.getData().getTitle());
                        // Html.fromHtml turns markup in the detail strings into styled text
                        // instead of showing the tags.
                        txtsubtitle.setText(Html.fromHtml(privacyPolicy.getData().getDetail()));
                        txtDetails.setText(Html.fromHtml(privacyPolicy.getData().getDetailText()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure the text views keep whatever the layout gave them, and no new request is
            // made.
            @Override
            public void onData_FailureResponse() {

            }
        });

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        try {
            LatLng loc = new LatLng(47.221810, 39.720260);
            MarkerOptions markerOptions = new MarkerOptions().position(loc).title("Tour Guide Office");
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
            googleMap.addMarker(markerOptions);
            // animateCamera at zoom level 15 moves the view smoothly onto the marker's position
            // rather than jumping there.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, 15));

        } catch (Resources.NotFoundException e) {
            Log.e("MapsActivityRaw", "Can't find style.", e);
        }
    }

}
