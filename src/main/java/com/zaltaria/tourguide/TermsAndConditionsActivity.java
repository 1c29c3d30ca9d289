package com.zaltaria.tourguide;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zaltaria.tourguide.fragment.FragmentTermsConditions;

/**
 * Hosts the terms page, which loads its text from the server; the toolbar field is never bound to
 * a view here.
 */
public class TermsAndConditionsActivity extends AppCompatActivity {
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new FragmentTermsConditions()).commit();
        }
    }
}
