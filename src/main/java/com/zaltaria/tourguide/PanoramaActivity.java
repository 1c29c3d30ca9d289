package com.zaltaria.tourguide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;

/**
 * Shows a package's VR photo, the "vrimage" url. MainActivity opens it with no extras and a
 * package may have no VR photo; then a no-data message shows instead.
 */
public class PanoramaActivity extends AppCompatActivity {
    ImageView imgPanorama;
    AppCompatTextView txtPanoramaEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panorama);
        imgPanorama = findViewById(R.id.imgPanorama);
        txtPanoramaEmpty = findViewById(R.id.txtPanoramaEmpty);

        String vrimage = null;
        if (getIntent().getStringExtra("SENDER_KEY") != null) {
            vrimage = getIntent().getStringExtra("vrimage");
        }
        if (vrimage != null) {
            txtPanoramaEmpty.setVisibility(View.GONE);
            Glide.with(this).load(vrimage).into(imgPanorama);
        } else {
            imgPanorama.setVisibility(View.GONE);
        }
    }
}
