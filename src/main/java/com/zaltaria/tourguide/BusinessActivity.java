/*
 * Hosts BusinessFragment inside the shared Header layout under the title "Business".
 */
package com.zaltaria.tourguide;

import android.os.Bundle;

import com.zaltaria.tourguide.fragment.BusinessFragment;

public class BusinessActivity extends Header {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(R.layout.activity_fragment_container, "Business",true);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one instead.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new BusinessFragment()).commit();
        }
    }
}
