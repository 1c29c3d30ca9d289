/*
 * Shows a hotel's name, description and image, all taken from the launching intent's extras. The
 * views are bound in onCreate and filled in onResume, and only when the extras carry a SENDER_KEY
 * string. The toolbar's up arrow closes the screen.
 */
package com.zaltaria.tourguide;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zaltaria.tourguide.model.HotelsData;

import java.io.InputStream;
import java.util.List;

public class HotelDetailsActivity extends AppCompatActivity {
    ImageView imgfacilityicon, imghotel;
    TextView txtfacilityname, txtday, txtdetails, txtreadmore, txthotelname;
    List<HotelsData> list;
    RecyclerView recyclerView;
    ProgressDialog dialog;

    String json = "";
    static InputStream is = null;
    private Toolbar toolbarHotel;
    int id;
    long timestamp1, timestamp2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_details);

        toolbarHotel = findViewById(R.id.toolbarHotelDetails);
        setSupportActionBar(toolbarHotel);
        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //------------ Find view----------------------
        recyclerView = findViewById(R.id.recycler_view_hotel_details_facility);
        txtday = findViewById(R.id.txtDay);
        imghotel = findViewById(R.id.imgHotel);

        txthotelname = findViewById(R.id.txtHotelTitle);
        txtdetails = findViewById(R.id.txtHotelDetails);


    }

    @Override
    protected void onResume() {
        super.onResume();
        //----------------- get Intent -------------------------
        if (getIntent().getExtras().getString("SENDER_KEY") != null) {
            receiveData();
        }
    }

    //----------------- receive Data -------------------------
    public void receiveData() {
        Intent intent = getIntent();
        String hotelname = intent.getStringExtra("hotelname");
        String hoteldeatils = intent.getStringExtra("hoteldetails");
        String hotelimg = intent.getStringExtra("hotelimg");
        // Picasso fetches the image in the background and sets it on the view when ready, while
        // the two text fields below are set at once.
        Picasso.get().load(hotelimg).into(imghotel);

        txthotelname.setText(hotelname);
        txtdetails.setText(hoteldeatils);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // finish() closes the screen, and the call still falls through to the superclass
            // handler.
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
