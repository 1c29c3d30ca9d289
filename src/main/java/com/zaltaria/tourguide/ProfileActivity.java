/*
 * Builds the Header screen around the shared container layout, titled with the My profile menu
 * string, and puts a MyProfileFragment into the container.
 */
package com.zaltaria.tourguide;

import android.os.Bundle;

import com.zaltaria.tourguide.fragment.MyProfileFragment;

/**
 * The drawer's My profile screen: the profile form inside the Header layout.
 */
public class ProfileActivity extends Header {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(R.layout.activity_fragment_container, getString(R.string.menu_my_profile), true);
        // Left out on recreation, so the restored fragment is not replaced by a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new MyProfileFragment()).commit();
        }
    }
}
