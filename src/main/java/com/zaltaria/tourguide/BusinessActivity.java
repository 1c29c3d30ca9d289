package com.zaltaria.tourguide;

import android.os.Bundle;

public class BusinessActivity extends Header {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader(R.layout.activity_business, "Business",true);
    }
}
