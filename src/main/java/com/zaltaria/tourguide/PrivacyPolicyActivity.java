/*
 * Places a FragmentPrivacyPolicy in the shared single-fragment container layout, the same way the
 * other hosting activities do.
 */
package com.zaltaria.tourguide;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltaria.tourguide.fragment.FragmentPrivacyPolicy;

/**
 * Hosts the privacy policy page, which loads its text from the server.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Skipped when state is restored, because the fragment manager has already re-added the
        // earlier fragment to the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new FragmentPrivacyPolicy()).commit();
        }
    }
}
