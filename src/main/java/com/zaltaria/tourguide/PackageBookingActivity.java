/*
 * Fills the shared single-fragment container layout with a new PackageBookingFragment.
 */
package com.zaltaria.tourguide;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltaria.tourguide.fragment.PackageBookingFragment;

/**
 * Hosts the package booking form.
 */
public class PackageBookingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // already there, so none is added twice.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new PackageBookingFragment()).commit();
        }
    }
}
