/*
 * Shows a contact screen with a map holding one red marker at fixed coordinates. onCreate sets up
 * the toolbar and asks the map fragment for its map asynchronously. onMapReady stores the map,
 * adds the marker and animates the camera onto it.
 */
package com.zaltaria.tourguide;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ContactUsActivity extends AppCompatActivity implements OnMapReadyCallback {
    public GoogleMap googleMap;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        toolbar = findViewById(R.id.toolbarContactUs);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setUpMapIfNeeded();
    }

    public void setUpMapIfNeeded() {
        // googleMap stays null until onMapReady runs, so a map is requested only until one has
        // arrived.
        if (googleMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.mapload);
            // The layout must contain a SupportMapFragment with id mapload. This activity receives
            // the map through onMapReady.
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        try {
            LatLng officeLocation = new LatLng(47.221810, 39.720260);

            MarkerOptions marker = new MarkerOptions().position(officeLocation).title("Example Office");
            marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
            this.googleMap.addMarker(marker);
            // Zoom level 15 frames a few streets around the marker.
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(officeLocation, 15));
        } catch (Resources.NotFoundException e) {
            Log.e("MapsActivityRaw", "Can't find style.", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
